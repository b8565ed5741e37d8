/*
 * Screen view for choosing a body area and a 5- or 10-minute workout length, backed by a presenter
 * that holds the stored preferences. The constructor gets its presenter and application context
 * from Mortar. onFinishInflate binds the child views, registers this view and both popups with
 * their presenters, and sets the action bar. onAttachedToWindow loads the saved choices into the
 * controls and may show an interstitial ad or an offline banner. It also resets the weekly workout
 * count when the week changes. onDetachedFromWindow unregisters from the presenters, and the start
 * button passes the current choices to the presenter.
 */
package com.syterix.fitmama.screens.selectbodyarea;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.ETimeIntervalTypes;
import com.syterix.fitmama.utils.DimenTools;
import com.syterix.fitmama.utils.InternetTools;
import com.syterix.fitmama.utils.view.BodyAreaListView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dortero.arch.core.android.ActionBarOwner;

import java.util.Calendar;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import mortar.Mortar;

public class SelectBodyAreaView extends ScrollView {
    /**
     * Static, so it is shared by all instances and rewritten by each constructor from the string
     * resource.
     */
    private static String MY_AD_UNIT_ID;
    private InterstitialAd mInterstitialAd;
    /**
     * Keys in the Bundle built by onSaveInstanceState; this one holds the ScrollView's own saved
     * state.
     */
    private static String BF_SAVEINSTANCE_STATE = "AreaView.SaveInstanceState";
    private static String BF_TIMER5MINS_ACTIVESTATE = "AreaView.Timer5mins.activestate";
    private static String BF_TIMER10MINS_ACTIVESTATE = "AreaView.Timer10mins.activestate";
    private static String BF_LISTVIEW_ITEM = "AreaView.ListView.currentItem";

    @InjectView(R.id.bhm_area_view_timer5mins)
    TimerImageView mTimer5minsView;

    @InjectView(R.id.bhm_area_view_timer10mins)
    TimerImageView mTimer10minsView;

    @InjectView(R.id.bhm_area_view_list_container)
    BodyAreaListView mListView;

    @InjectView(R.id.bhm_select_body_area_container)
    FrameLayout mContainer;

    @Inject
    Application mContext;

    @Inject
    SelectBodyAreaScreen.Presenter mPresenter;

    /**
     * Created in the constructor so they exist before onFinishInflate hands them to the popup
     * presenters.
     */
    private LatestExercisesPopup mPopup;
    private NewWeekPopup newWeekPopup;

    public SelectBodyAreaView( Context context, AttributeSet attr ) {
        super( context, attr );
        MY_AD_UNIT_ID = getResources().getString(R.string.fullscreen_banner_id);
        // Fills the @Inject fields mContext and mPresenter; they stay null until this call
        // returns.
        Mortar.inject( context, this );
        mPopup = new LatestExercisesPopup( context );
        newWeekPopup = new NewWeekPopup( context );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before takeView so the bound child views are already set when the presenter gets
        // this view.
        ButterKnife.inject( this );
        mPresenter.takeView( this );
        mPresenter.getLatestPopupPresenter().takeView( mPopup );
        mPresenter.getPopupPresenter().takeView( newWeekPopup );

        String actionBarTitle = getResources().getString( R.string.area_screen_actionbar_title_text );

        ActionBarOwner.Config config;
        // Tablets get the presenter's tablet menu and phones its regular menu; the other config
        // values are the same in both cases.
        if ( DimenTools.isTablet( getContext() ) ) {
            config = new ActionBarOwner.Config( true, false,false, 0,
                    actionBarTitle, mPresenter.getTabletMenu() );
        } else {
            config = new ActionBarOwner.Config( true, false,false, 0,
                    actionBarTitle, mPresenter.getMenu() );
        }
        mPresenter.getActionBarOwner().setConfig( config );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the stored value maps to neither FIVE nor TEN, both timers start inactive.
        ETimeIntervalTypes currentTimeInterval = ETimeIntervalTypes.extract(
                mPresenter.getTimeIntervalPref().get() );
        mTimer5minsView.setActiveState( currentTimeInterval == ETimeIntervalTypes.FIVE );
        mTimer10minsView.setActiveState( currentTimeInterval == ETimeIntervalTypes.TEN );

        // Each timer click turns its own timer on and the other off, so at most one stays active,
        // and it saves the choice right away.
        mTimer5minsView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                mTimer5minsView.setActiveState( true );
                mTimer10minsView.setActiveState( false );
                mPresenter.getTimeIntervalPref().set( ETimeIntervalTypes.FIVE.value() );
            }
        });

        mTimer10minsView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                mTimer5minsView.setActiveState( false );
                mTimer10minsView.setActiveState( true );
                mPresenter.getTimeIntervalPref().set( ETimeIntervalTypes.TEN.value() );
            }
        });

        mListView.setCurrentItem(
                EBodyAreaTypes.extract( mPresenter.getBodyAreaQualifier().get() ) );
        // Saves each picked body area at once, so the preference always matches the list
        // selection.
        mListView.setOnItemClickListener( new BodyAreaListView.OnItemClickListener() {
            @Override
            public void onItemClick( EBodyAreaTypes item ) {
                mPresenter.getBodyAreaQualifier().set( item.value() );
            }
        } );

        // Only non-subscribers see an ad path. The count is updated first and then tested, so a
        // count of 3 or 6 after the update shows an ad, while 4 or 5 does not.
        if ( !mPresenter.isSubscribe() ) {
            mPresenter.updateCountStarts();
            if ((mPresenter.getCountStarts() % 3) == 0) {
                if (InternetTools.isOnline(getContext())) {
                    mInterstitialAd = new InterstitialAd(mContext);
                    mInterstitialAd.setAdUnitId(MY_AD_UNIT_ID);
                    // Loading is asynchronous, so the listener shows the ad once it has loaded.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            displayInterstitial();
                        }
                    });
                    requestNewInterstitial();
                    // Shows the ad only if it has already loaded by this point.
                    if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
                } else {
                    // Offline: show a local full-screen banner with a close button instead of an ad
                    final LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.area_screen_divider_color));

                    final ImageView imageView = new ImageView(mContext);
                    final ImageView cross = new ImageView(mContext);
                    imageView.setImageResource(R.drawable.fullscreen_banner);

                    cross.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);

                    mContainer.addView(linearLayout);
                    linearLayout.addView(cross);
                    linearLayout.addView(imageView);

                    linearLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    linearLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    final float scale = getResources().getDisplayMetrics().density;

                    // Negative top padding pulls the banner up under the close icon; with a
                    // density of 2.0 it is -100 px.
                    imageView.setPadding(0, 0 - (int) (50 * scale), 0, 0);
                    imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    imageView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                    cross.setPadding(0, 0, 0, 0);
                    cross.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cross.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    cross.setBackgroundColor(getResources().getColor(android.R.color.black));

                    ((LinearLayout.LayoutParams) cross.getLayoutParams()).gravity = Gravity.LEFT;
                    // Closing hides the banner pieces and removes them from the container without
                    // opening anything.
                    cross.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageView.setVisibility(View.GONE);
                            mContainer.removeViewInLayout(imageView);
                            cross.setVisibility(View.GONE);
                            mContainer.removeViewInLayout(cross);
                            linearLayout.setVisibility(View.GONE);
                            mContainer.removeViewInLayout(linearLayout);
                        }
                    });

                    // Tapping the banner closes it in the same way as the close icon, then opens
                    // the promo page. NEW_TASK is needed because the start comes from the
                    // application context, not from an Activity.
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageView.setVisibility(View.GONE);
                            mContainer.removeViewInLayout(imageView);
                            cross.setVisibility(View.GONE);
                            mContainer.removeViewInLayout(cross);
                            linearLayout.setVisibility(View.GONE);
                            mContainer.removeViewInLayout(linearLayout);
                            final Intent startBrowser = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.app-promo.example/promo/"));
                            startBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(startBrowser);
                        }
                    });
                }
            }
        }

        final Calendar calendar = Calendar.getInstance();
        // With Sunday as the first day, Sunday begins a new WEEK_OF_YEAR. For example, a stored
        // week of 14 and a current week of 15 reset the count.
        calendar.setFirstDayOfWeek( Calendar.SUNDAY );
        if( mPresenter.getLastClearWeek().get() != calendar.get( Calendar.WEEK_OF_YEAR ) ) {

            // The stored week is updated along with the reset, so the reset and popup happen once
            // per new week.
            mPresenter.getWorkoutCompletes().set( 0 );
            mPresenter.getLastClearWeek().set( calendar.get( Calendar.WEEK_OF_YEAR ) );
            mPresenter.getPopupPresenter().show( new PopupData( "Happy new day!",
                "Complete 12 workouts this week to achieve " +
                "the highest level of exercise and get Reward posters!" ) );
        }
    }

    private void requestNewInterstitial() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd( adRequest );
    }

    public void displayInterstitial() {
        if ( mInterstitialAd.isLoaded() ) mInterstitialAd.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.dropView( this );
        mPresenter.getLatestPopupPresenter().dropView( mPopup );
        mPresenter.getPopupPresenter().dropView( newWeekPopup );
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent state is nested inside the Bundle so onRestoreInstanceState can take it back
        // out.
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putBoolean( BF_TIMER5MINS_ACTIVESTATE, mTimer5minsView.isActiveState() );
        bundle.putBoolean( BF_TIMER10MINS_ACTIVESTATE, mTimer10minsView.isActiveState() );
        bundle.putInt( BF_LISTVIEW_ITEM, mListView.getCurrentItem().value() );
        bundle.putParcelable( BF_SAVEINSTANCE_STATE, parcelable );

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState( Parcelable state ) {
        Parcelable superState = null;

        // A state that is not a Bundle skips the field restore, and the parent then receives null.
        if ( state != null && ( state instanceof Bundle ) ) {
            Bundle bundle = (Bundle)state;
            mTimer5minsView.setActiveState( bundle.getBoolean( BF_TIMER5MINS_ACTIVESTATE ) );
            mTimer10minsView.setActiveState( bundle.getBoolean( BF_TIMER10MINS_ACTIVESTATE ) );
            mListView.setCurrentItem(EBodyAreaTypes.extract(bundle.getInt(BF_LISTVIEW_ITEM)));
            superState = bundle.getParcelable( BF_SAVEINSTANCE_STATE );
        }
        // Runs in both cases so the parent always gets its restore call.
        super.onRestoreInstanceState( superState );
    }

    @Nonnull
    private ETimeIntervalTypes getTimeInterval() {
        // Anything other than an active 5-minute timer gives TEN, including when neither timer is
        // active.
        return mTimer5minsView.isActiveState() ? ETimeIntervalTypes.FIVE : ETimeIntervalTypes.TEN;
    }

    @OnClick( R.id.bhm_area_view_getstarted_button )
    public void onClickButton( Button button ) {
        // Uses the list's current item and timer state as they are now, rather than reading the
        // stored preferences.
        mPresenter.goToSelectWorkoutScreen( mListView.getCurrentItem(), getTimeInterval() );
    }
}
