/*
 * A workout list screen that shows a wait indicator until an adapter arrives. The constructor
 * injects the presenter from the context's Mortar scope and builds both popups. onFinishInflate
 * binds the child views, hands this view and the two popups to their presenters, and then
 * configures the action bar. onDetachedFromWindow drops the same three views from the same
 * presenters.
 */
package com.syterix.fitmama.screens.selectworkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.utils.DimenTools;
import com.dortero.arch.core.android.ActionBarOwner;

import javax.inject.Inject;

import mortar.Mortar;

public class SelectWorkoutView extends FrameLayout {


    @Inject
    SelectWorkoutScreen.Presenter mPresenter;

    @InjectView(R.id.bhm_select_workout_listiew)
    ListView mListView;

    @InjectView(R.id.bhm_wait_screen_progressbar)
    View mWaitView;

    private SelectWorkoutSubscribePopup mPopup;
    private SelectWorkoutRegisterPopup mRegisterPopup;

    public SelectWorkoutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before onFinishInflate, which dereferences mPresenter.
        Mortar.inject(context, this);
        this.mPopup = new SelectWorkoutSubscribePopup(context);
        this.mRegisterPopup = new SelectWorkoutRegisterPopup(context);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills mListView and mWaitView; setAdapter dereferences both, so it must not run before
        // this.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);
        mPresenter.getRegisterPopupPresenter().takeView(mRegisterPopup);

        /**
         * ActionBar settings
         */
        final String actionBarTitle = getResources().getString(R.string.select_workout_screen_actionbar_title_text);

        ActionBarOwner.Config config;
        // Tablets get the presenter's tablet menu and other devices its phone menu; the title and
        // the other Config arguments are the same in both branches.
        if (DimenTools.isTablet(getContext())) {
            config = new ActionBarOwner.Config(true, true, false, 0, actionBarTitle, mPresenter.getTabletMenu());
        } else {
            config = new ActionBarOwner.Config(true, true, false, 0, actionBarTitle, mPresenter.getMenu());
        }

        mPresenter.getActionBarOwner().setConfig(config);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each takeView in onFinishInflate is matched here by a dropView with the same popup
        // instances that the constructor created.
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        mPresenter.getRegisterPopupPresenter().dropView(mRegisterPopup);
    }

    public void setAdapter(SelectWorkoutAdapter adapter) {
        mListView.setAdapter(adapter);
        // Hides the wait indicator once data is shown; nothing in this class makes it visible
        // again.
        mWaitView.setVisibility(GONE);
    }
}
