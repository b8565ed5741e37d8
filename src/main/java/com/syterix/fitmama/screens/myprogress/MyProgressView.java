/*
 * Shows the user's workout statistics split into upper, middle and lower body areas, with a star
 * rating, a period spinner in the action bar and a subscription button. Dependencies are injected
 * in the constructor. onFinishInflate binds the views and hands this view and its three popups to
 * the presenters, and onAttachedToWindow builds the spinner and loads the profile to set the
 * subscription text or show a register popup. Picking a period stores it and calls getStatistic,
 * which fetches the profile, then the statistics, and passes them to updateUI.
 * onDetachedFromWindow drops the view from every presenter.
 */
package com.syterix.fitmama.screens.myprogress;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.api.response.ResponseDetails;
import com.syterix.fitmama.data.api.response.ResponseSubscriptionInfo;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.db.datas.Statistic;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.screens.warningPopup.WarningPopup;
import com.syterix.fitmama.social.SocialPopup;
import com.syterix.fitmama.types.EBodyAreaTypes;
import com.syterix.fitmama.types.EPeriodTypes;
import com.syterix.fitmama.utils.Strings;
import com.syterix.fitmama.utils.view.HappySpinnerAdapter;
import com.syterix.fitmama.utils.view.HappySpinnerItem;
import com.syterix.fitmama.utils.view.HappySpinnerView;
import com.dortero.arch.core.android.ActionBarOwner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import mortar.Mortar;

import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Provides us columns of our statistics: upper / middle / lower
 */
public class MyProgressView extends FrameLayout implements ShowPopup
{
    /**
     * Set by MyProgressView$$InjectAdapter during the constructor's Mortar.inject, so it is ready
     * by onFinishInflate.
     */
    @Inject MyProgressScreen.Presenter mPresenter;
    @Inject Application application;

    /**
     * The bound views are null until ButterKnife.inject runs in onFinishInflate.
     */
    @InjectView(R.id.bhm_myprogress_screen_title_textview) TextView mTitleTextView;
    @InjectView(R.id.bhm_myprogress_screen_shareb_utton) View mShareButton;
    @InjectView(R.id.bhm_myprogress_screen_level_container) LinearLayout mLevelContainer;
    @InjectView(R.id.bhm_myprogress_screen_subscribe_button) Button mSubscribeButton;
    @InjectView(R.id.bhm_area_view_list_container) MyProgressBodyAreaListView mListView;
    @InjectView(R.id.bhm_wait_screen_progressbar) View mWaitScreen;

    /**
     * Workout total from the first non-null statistics; -1 means none has arrived. updateUI sets
     * it only once, so choosing another period later never changes the stars that setStars draws.
     */
    private int mSumWorkoutOfWeek = -1;

    /**
     * The three popups are created in the constructor, given to their presenters in
     * onFinishInflate and dropped in onDetachedFromWindow.
     */
    private MyProgressRegisterPopup mRegisterPopup;
    private WarningPopup mPopup;
    private SocialPopup socialPopup;

    @SuppressWarnings("unused")
    public MyProgressView(@Nonnull Context context, AttributeSet attrs)
    {
        // Injection happens here, before inflation finishes, because onFinishInflate already calls
        // mPresenter.
        super(context, attrs);

        // Mortar: injecting in constructor
        Mortar.inject(context, this);

        //initialize popup for no-registering users
        mRegisterPopup = new MyProgressRegisterPopup(context);
        //initialize popup for warnings or errors
        mPopup = new WarningPopup(context);
        //initialize popup for social sharing
        socialPopup = new SocialPopup(context);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // Butterknife: field and method binding for Android views
        ButterKnife.inject(this);

        // Views are bound just before this, so the presenter gets a view whose fields are set.
        // Each takeView here is matched by a dropView in onDetachedFromWindow.
        mPresenter.takeView(this); // Mortar: binding the presenter
        mPresenter.getPopupRegisterPresenter().takeView(mRegisterPopup);
        mPresenter.getPopupPresenter().takeView(mPopup);
        mPresenter.getSocialPopupPresenter().takeView(socialPopup);

        final String title = getResources().getString(R.string.myprogress_screen_actionbar_title_text);

        // This installs the custom action bar layout that holds the period spinner, which
        // onAttachedToWindow looks up, so it must run first.
        ActionBarOwner.Config config = new ActionBarOwner.Config(true, true, true, R.layout.bhm_myprogress_customactionbar_view_layout, title, null);
        mPresenter.getActionBarOwner().setConfig(config);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // These counts show until updateUI overwrites them with fetched statistics; the lower area
        // starts as the current item.
        mListView.setWorkoutNumber(EBodyAreaTypes.UPPER, 1);
        mListView.setWorkoutNumber(EBodyAreaTypes.MIDDLE, 2);
        mListView.setWorkoutNumber(EBodyAreaTypes.LOWER, 3);
        mListView.setCurrentItem(EBodyAreaTypes.LOWER);

        // create spnner
        mHappySpinnerView = (HappySpinnerView) mPresenter.getActionBarOwner().getCustomView().findViewById(R.id.bhm_myprogress_screen_period_speenner);
        // One item per period type in enum order. position ends as the index of the stored period;
        // if no value equals it, position stays 0.
        final List<HappySpinnerItem> data = new ArrayList<>(EPeriodTypes.values().length);
        int position = 0;

        EPeriodTypes currentPeriod = EPeriodTypes.extract(mPresenter.getPeriodStatisticsPref().get());

        for(int i = 0; i < EPeriodTypes.values().length; i++)
        {
            data.add(new PeriodSpeennerItem(EPeriodTypes.values()[i]));
            if(EPeriodTypes.values()[i] == currentPeriod) position = i;
        }

        HappySpinnerAdapter adapter = new HappySpinnerAdapter(getContext(), data);
        mHappySpinnerView.setAdapter(adapter);
        // The selection is set before the listener is attached, so it comes from the stored
        // preference.
        mHappySpinnerView.setSelection(position);

        mHappySpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The wait screen is hidden again in updateUI, when statistics arrive, or on a failure.
                mWaitScreen.setVisibility(VISIBLE);

                // The data list holds only PeriodSpeennerItem objects, so the cast holds.
                PeriodSpeennerItem item = (PeriodSpeennerItem) data.get(position);
                mPresenter.getPeriodStatisticsPref().set(item.getType().value());

                // The request period comes from the position, not the stored type: 0 is monthly, 1
                // weekly, 2 total. Any other position sends no request.
                switch(position)
                {
                    case 0: getStatistic("monthly"); break;
                    case 1: getStatistic("weekly"); break;
                    case 2: getStatistic("total"); break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // This profile fetch only drives the subscription button or the register popup; statistics
        // are loaded through the spinner.
        mPresenter.getProfileInfo(new EndlessObserver<Profile>() {
            @Override
            public void onError(Throwable e)
            {
                Timber.i(e.getMessage());
            }

            @Override
            public void onNext(Profile profile)
            {
                String token = "";
                // A profile counts as registered if it has any non-blank token. The server token
                // wins over the social one, and a null or token-less profile gets the register
                // popup.
                if (profile != null && (!Strings.isBlank(profile.socialToken) || !Strings.isBlank(profile.serverToken)))
                {
                    if(!Strings.isBlank(profile.serverToken))
                    {
                        token = profile.serverToken;
                    }
                    else if(!Strings.isBlank(profile.socialToken))
                    {
                        token = profile.socialToken;
                    }

                    // The header value is the text "Token " followed by the chosen token.
                    mPresenter.getSubscriptionInfo(String.format("Token %s", token), new EndnextObserver<ResponseSubscriptionInfo>() {
                        @Override
                        public void onNext(ResponseSubscriptionInfo response)
                        {
                            if(response != null)
                            {
                                Calendar today = Calendar.getInstance();
                                Calendar subscription = Calendar.getInstance();
                                // The end time is multiplied by 1000 to give milliseconds; the
                                // long literal keeps the product in long arithmetic.
                                subscription.setTimeInMillis(response.getEndTime() * 1000l);

                                // Whole days left, truncated. An end 36 hours away gives 1 day and
                                // shows the remaining-days text, while one 20 hours away gives 0
                                // and shows the subscribe text, as does any past end.
                                long remainDays = (subscription.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24);

                                if(remainDays > 0)
                                {
                                    mSubscribeButton.setText(
                                            String.format(
                                                    getResources().getString(R.string.myprogress_screen_subscribe_button_text),
                                                    String.valueOf(remainDays)
                                            )
                                    );
                                }
                                else
                                {
                                    mSubscribeButton.setText(getResources().getString(R.string.myprogress_screen_subscribe_button_subscribe_text));
                                }
                            }
                        }
                    });
                }
                else
                {
                    //show dialog about not registration
                    showRegisterPopup(getResources().getString(R.string.myprogress_screen_popup_message));
                }
            }
        });
    }

    /**
     * Looks up the profile again on every call so the request uses the current token.
     */
    public void getStatistic(final String period)
    {
        mPresenter.getProfileInfo(new EndlessObserver<Profile>() {
            @Override
            public void onError(Throwable throwable) {
                Timber.i(throwable.getMessage());
                // Hides the wait screen that onItemSelected showed, because no statistics request
                // follows.
                mWaitScreen.setVisibility(GONE);
            }

            @Override
            public void onNext(Profile profile)
            {
                String token = "";
                // The token is chosen the same way as in onAttachedToWindow, server token first.
                if (profile != null && (!Strings.isBlank(profile.socialToken) || !Strings.isBlank(profile.serverToken)))
                {
                    //if we have serverToken then use it
                    if(!Strings.isBlank(profile.serverToken))
                    {
                        token = profile.serverToken;
                    }
                    //if we have only socialToken then use it
                    else if(!Strings.isBlank(profile.socialToken))
                    {
                        token = profile.socialToken;
                    }

                    mPresenter.getStatisticFromPeriod(String.format("Token %s", token), period, new EndlessObserver<Statistic>() {
                        @Override
                        public void onError(Throwable e)
                        {
                            // A 401 shows the server's detail text, a network failure shows the
                            // connection popup, and any other RetrofitError shows the server
                            // error. Other throwables show nothing. The wait screen goes either way.
                            mWaitScreen.setVisibility(GONE);
                            if (e instanceof RetrofitError)
                            {
                                Response response = ((RetrofitError) e).getResponse();
                                if (response != null && response.getStatus() == 401)
                                {
                                    // On a 401 the error body is parsed as ResponseDetails. Its
                                    // detail text is shown if present, otherwise the generic
                                    // server error is shown.
                                    ResponseDetails responseDetails = (ResponseDetails) ((RetrofitError) e).getBodyAs(ResponseDetails.class);
                                    if (responseDetails != null && responseDetails.getDetail() != null) showErrorWithMessage(null, responseDetails.getDetail());
                                    else showServerError();
                                }
                                else if (((RetrofitError) e).isNetworkError())
                                {
                                    showInternetConnectionError();
                                }
                                else
                                {
                                    showServerError();
                                }
                            }
                        }

                        @Override
                        public void onNext(Statistic s)
                        {
                            // updateUI handles a null Statistic too and hides the wait screen.
                            updateUI(s);
                        }
                    });
                }
            }
        });
    }

    /**
     * Writes counts, the title, percentages and the leading area into the list view, and stars
     * only when statistics are non-null. Both branches end by hiding the wait screen.
     */
    private void updateUI(Statistic statistics)
    {
        if (statistics != null)
        {
            // waist_line feeds the middle area.
            int upWorkoutsNumber = statistics.upper_body;
            int midWorkoutsNumber = statistics.waist_line;
            int lowWorkoutsNumber = statistics.lower_body;

            int sumWorkouts = upWorkoutsNumber + midWorkoutsNumber + lowWorkoutsNumber;
            // Only the first non-null result sets the star total; later periods leave it as is.
            if(mSumWorkoutOfWeek == -1) mSumWorkoutOfWeek = sumWorkouts;

            // Runs after mSumWorkoutOfWeek is set, so the first result already yields stars.
            setStars();

            mListView.setWorkoutNumber(EBodyAreaTypes.UPPER, upWorkoutsNumber);
            mListView.setWorkoutNumber(EBodyAreaTypes.MIDDLE, midWorkoutsNumber);
            mListView.setWorkoutNumber(EBodyAreaTypes.LOWER, lowWorkoutsNumber);

            // Landscape shows only the number, and portrait shows a sentence.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                mTitleTextView.setText(String.format("%s", String.valueOf(sumWorkouts)));
            }
            else
            {
                // Only a total above 1 gets the plural: 5 gives "You have completed 5 workouts!",
                // while 1 and 0 give the singular.
                mTitleTextView.setText(String.format(sumWorkouts > 1 ? "You have completed %s workouts!" : "You have completed %s workout!", String.valueOf(sumWorkouts)));
            }

            final float upWorkoutsPercent;
            final float midWorkoutsPercent;
            final float lowWorkoutsPercent;

            // A zero total would make every share 0/0, which is NaN in float, so all three are set
            // to 0 instead.
            if (sumWorkouts == 0)
            {
                upWorkoutsPercent = 0;
                midWorkoutsPercent = 0;
                lowWorkoutsPercent = 0;
            }
            else
            {
                // For example, up 2, mid 1, low 1 gives a total of 4 and shares of 50, 25 and 25.
                upWorkoutsPercent = (float) upWorkoutsNumber / (float) sumWorkouts * 100f;
                midWorkoutsPercent = (float) midWorkoutsNumber / (float) sumWorkouts * 100f;
                lowWorkoutsPercent = (float) lowWorkoutsNumber / (float) sumWorkouts * 100f;
            }

            mListView.setPercentZone(EBodyAreaTypes.UPPER, upWorkoutsPercent);
            mListView.setPercentZone(EBodyAreaTypes.MIDDLE, midWorkoutsPercent);
            mListView.setPercentZone(EBodyAreaTypes.LOWER, lowWorkoutsPercent);

            // A strict comparison, so any tie for the top goes to the else branch. With 40, 40, 20
            // or with all zeros, LOWER is marked.
            if (upWorkoutsPercent > midWorkoutsPercent && upWorkoutsPercent > lowWorkoutsPercent)
            {
                mListView.setCurrentMaxPercent(EBodyAreaTypes.UPPER);
            }
            else if (midWorkoutsPercent > upWorkoutsPercent && midWorkoutsPercent > lowWorkoutsPercent)
            {
                mListView.setCurrentMaxPercent(EBodyAreaTypes.MIDDLE);
            }
            else
            {
                mListView.setCurrentMaxPercent(EBodyAreaTypes.LOWER);
            }
        }
        else
        {
            // For null statistics everything shows zero. setStars is not called and the current
            // max area stays as it was.
            mListView.setWorkoutNumber(EBodyAreaTypes.UPPER, 0);
            mListView.setWorkoutNumber(EBodyAreaTypes.MIDDLE, 0);
            mListView.setWorkoutNumber(EBodyAreaTypes.LOWER, 0);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                mTitleTextView.setText(String.format("%s", String.valueOf(0)));
            }
            else
            {
                mTitleTextView.setText(String.format("You have completed %s workout!", String.valueOf(0)));
            }

            mListView.setPercentZone(EBodyAreaTypes.UPPER, 0);
            mListView.setPercentZone(EBodyAreaTypes.MIDDLE, 0);
            mListView.setPercentZone(EBodyAreaTypes.LOWER, 0);
        }

        // Reached on both branches, so every completed statistics request clears the wait screen.
        mWaitScreen.setVisibility(GONE);
    }

    /**
     * Rebuilds three star icons from mSumWorkoutOfWeek, after clearing the workout-complete
     * counter whenever the week number differs from the stored one.
     */
    private void setStars()
    {
        Calendar c = Calendar.getInstance();
        // Weeks start on Sunday here, so WEEK_OF_YEAR changes on Sundays.
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        // Only the week number is compared and the year is not, so the counter is cleared at most
        // once per week number.
        if(mPresenter.getLastClearWeek().get() != c.get(Calendar.WEEK_OF_YEAR))
        {
            mPresenter.getWorkoutCompletes().set(0);
            mPresenter.getLastClearWeek().set(c.get(Calendar.WEEK_OF_YEAR));
        }

        int padding = getResources().getDimensionPixelSize(R.dimen.bhm_myprogress_stars_padding);

        // Old stars are removed before adding new ones, so repeated calls still leave exactly
        // three.
        mLevelContainer.removeAllViewsInLayout();
        int sumWorkouts = mSumWorkoutOfWeek;

        // Full stars by total: under 3 gives none, 3 to 6 gives one, 7 to 11 gives two, and 12 or
        // more gives three. For example, 8 gives two full and one empty.
        if(sumWorkouts < 3)
        {
            for(int i = 0; i < 3; i++)
            {
                // Stars are built with the injected Application as their context.
                ImageView star = new ImageView(application);
                star.setImageResource(R.drawable.ic_star_empty);
                star.setPadding(padding, padding, padding, padding);
                mLevelContainer.addView(star);
            }
        }
        else if (sumWorkouts >= 3 && sumWorkouts < 7)
        {
            for(int i = 0; i < 3; i++)
            {
                ImageView star = new ImageView(application);
                star.setImageResource(i < 1 ? R.drawable.ic_star_full : R.drawable.ic_star_empty);
                star.setPadding(padding, padding, padding, padding);
                mLevelContainer.addView(star);
            }
        }
        else if (sumWorkouts >= 7 && sumWorkouts < 12)
        {
            for(int i = 0; i < 3; i++)
            {
                ImageView star = new ImageView(application);
                star.setImageResource(i < 2 ? R.drawable.ic_star_full : R.drawable.ic_star_empty);
                star.setPadding(padding, padding, padding, padding);
                mLevelContainer.addView(star);
            }
        }
        else if (sumWorkouts >= 12)
        {
            for(int i = 0; i < 3; i++)
            {
                ImageView star = new ImageView(application);
                star.setImageResource(R.drawable.ic_star_full);
                star.setPadding(padding, padding, padding, padding);
                mLevelContainer.addView(star);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Mirrors the takeView calls in onFinishInflate, so the presenters stop holding this view
        // and its popups.
        mPresenter.dropView(this);
        mPresenter.getPopupRegisterPresenter().dropView(mRegisterPopup);
        mPresenter.getPopupPresenter().dropView(mPopup);
        mPresenter.getSocialPopupPresenter().dropView(socialPopup);
    }

    @Override
    public void showInternetConnectionError()
    {
        Timber.i(getResources().getString(R.string.internet_connection_error_message));
        // View.post queues the popup on the UI thread, so this is safe to call from a network
        // callback.
        this.post(new Runnable() {
            @Override
            public void run()
            {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.register_error_title), getResources().getString(R.string.internet_connection_error_message)));
            }
        });

    }

    @Override
    public void showServerError()
    {
        Timber.i(getResources().getString(R.string.server_error_message));
        this.post(new Runnable() {
            @Override
            public void run()
            {
                mPresenter.getPopupPresenter().show(new PopupData(getResources().getString(R.string.register_error_title), getResources().getString(R.string.server_error_message)));
            }
        });
    }

    @Override
    public void showErrorWithMessage(String title, String message)
    {
        Timber.i(message);
        // Shown directly without posting. A null title falls back to the generic error title.
        mPresenter.getPopupPresenter().show(new PopupData(title == null ? getResources().getString(R.string.register_error_title) : title, message));
    }

    public void showRegisterPopup(final String message)
    {
        Timber.i(message);
        // Posted because it is called from the profile observer.
        this.post(new Runnable() {
            @Override
            public void run()
            {
                mPresenter.getPopupRegisterPresenter().show(new PopupData( getResources().getString(R.string.myprogress_screen_popup_title_not_registered), message));
            }
        });
    }

     /*
     *
     *  Spinner
     * */
    public static class PeriodSpeennerItem extends HappySpinnerItem
    {
        private EPeriodTypes type;

        public PeriodSpeennerItem(EPeriodTypes type)
        {
            this.type = type;
        }

        @Override
        public long getId()
        {
            return type.value();
        }

        @Override
        public int getTextId()
        {
            return type.value();
        }

        public EPeriodTypes getType()
        {
            return type;
        }
    }

    /**
     * Found in the action bar's custom view in onAttachedToWindow, not bound by ButterKnife.
     */
    private HappySpinnerView mHappySpinnerView;


    @OnClick(R.id.bhm_myprogress_screen_subscribe_button)
    public void goToSubscription()
    {
        // Reached through the click listener that MyProgressView$$ViewInjector installs for this
        // id.
        mPresenter.goToSubscriprionScreen();
    }

    @OnClick(R.id.bhm_myprogress_screen_shareb_utton)
    public void share()
    {
        // Opens the social popup with an empty PopupData.
        mPresenter.getSocialPopupPresenter().show(new PopupData());
    }
}
