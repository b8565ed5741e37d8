/*
 * An abstract list of the three body areas, with exactly one area marked current. After inflation
 * it binds the container, asks the subclass for one row per area, stores the rows in order and
 * paints the selection. A click moves the selection and then notifies the listener. Subclasses
 * supply the rows through createView.
 */
package com.syterix.fitmama.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.types.EBodyAreaTypes;

import java.util.LinkedHashMap;

public abstract class BodyAreaListView extends LinearLayout {

    @InjectView(R.id.bhm_area_view_list_container)
    LinearLayout mContainer;

    private LayoutInflater mInflater;
    /**
     * Insertion order is UPPER, MIDDLE, LOWER, so reDraw and the click setup visit the rows in the
     * order they were added.
     */
    private LinkedHashMap<EBodyAreaTypes, BodyAreaListItemView> mItems;
    /**
     * Starts at UPPER, so the first row is painted as selected right after inflation.
     */
    private EBodyAreaTypes mCurrentItem = EBodyAreaTypes.UPPER;
    private OnItemClickListener mOnItemClickListener;

    public BodyAreaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        mInflater = LayoutInflater.from(getContext());
        mItems = new LinkedHashMap<EBodyAreaTypes, BodyAreaListItemView>(3);
        createItem(EBodyAreaTypes.UPPER, R.string.area_screen_upper_text);
        createItem(EBodyAreaTypes.MIDDLE, R.string.area_screen_middle_text);
        createItem(EBodyAreaTypes.LOWER, R.string.area_screen_lower_text);
        reDraw();
    }


    private void createItem(EBodyAreaTypes type, int title) {
        // The cast throws ClassCastException unless createView returns a BodyAreaListItemView.
        BodyAreaListItemView item = (BodyAreaListItemView) createView(mContainer);
        item.setTitle(title);
        mItems.put(type, item);
        mContainer.addView(item);
    }

    private void reDraw() {
        for (EBodyAreaTypes type : mItems.keySet()) {
            // Every row is repainted, which clears the previous selection. Passing null, or a type
            // without a row, leaves all rows unselected.
            mItems.get(type).setSelectState(type == mCurrentItem);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public EBodyAreaTypes getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(EBodyAreaTypes type) {
        mCurrentItem = type;
        reDraw();
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public View getView(EBodyAreaTypes type) {
        return mItems.get(type);
    }


    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // Handlers go only onto rows that already exist, so this must run after inflation, when
        // mItems is no longer null. Passing null removes the handlers from all rows.
        for (final EBodyAreaTypes item : mItems.keySet()) {
            BodyAreaListItemView bodyItem = mItems.get(item);
            bodyItem.setOnClickListener(mOnItemClickListener == null ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the callback, so a listener that reads
                    // getCurrentItem sees the clicked area.
                    setCurrentItem(item);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    public abstract View createView(LinearLayout container);

    public interface OnItemClickListener {
        void onItemClick(EBodyAreaTypes type);
    }
}
