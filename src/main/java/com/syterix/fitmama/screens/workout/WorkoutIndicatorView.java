/*
 * Draws a horizontal row of indicator images, one per page. Every page up to and including the
 * current one uses the selected drawable and the rest use the non-selected one. next, previous,
 * setCurrentPage and setCount all go through reDraw, which holds the count and page state, and
 * next and previous refuse to move outside 0 to count-1. After inflation the view starts with ten
 * pages on page 0.
 */
package com.syterix.fitmama.screens.workout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syterix.fitmama.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutIndicatorView extends LinearLayout {

    private LayoutInflater mInflater;
    /**
     * Starts at 1 while mImages is still null; the reDraw from onFinishInflate builds the first
     * set of images.
     */
    private int mCount = 1;
    private int mPage;

    private List<ImageView> mImages;

    public WorkoutIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);

        reDraw(10, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void next(){
        int page = mPage+1;
        if(page < mCount)
            reDraw(mCount, page);
    }

    public void previous(){
        int page = mPage-1;
        if(page >= 0)
            reDraw(mCount, page);
    }

    public void setCurrentPage(int page){
        reDraw(mCount, page);
    }
    public int getCurrentPage(){  return mPage;    }

    public int getCount(){  return mCount;    }
    public void setCount(int count){  reDraw(count, mPage);    }

    /**
     * Rebuilds every image only when the count changes, and otherwise just recolours the existing
     * ones. For count 4 and page 1, images 0 and 1 get the selected drawable and images 2 and 3
     * the non-selected one.
     */
    private void reDraw(int count, int page){

        // Only a page above count is reset: for count 5, page 7 becomes 0, while page 5 passes and
        // marks every image selected, and a negative page marks none.
        if(page > count) {
            page = 0;
        }

        if(count != mCount) {
            removeAllViews();
            mImages = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(i <= page ? R.drawable.tutorial_page_indicator_selected : R.drawable.tutorial_page_indicator_nonselected);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                );
                // Margins are in pixels, not dp.
                lp.setMargins(2, 2, 2, 2);
                imageView.setLayoutParams(lp);
                addView(imageView);
                mImages.add(imageView);
            }
        } else {
            for (int i = 0; i < mImages.size(); i++) {
                ImageView imageView = mImages.get(i);
                imageView.setBackgroundResource(i <= page ? R.drawable.tutorial_page_indicator_selected : R.drawable.tutorial_page_indicator_nonselected);
            }
        }

        mCount = count;
        mPage = page;
    }

}
