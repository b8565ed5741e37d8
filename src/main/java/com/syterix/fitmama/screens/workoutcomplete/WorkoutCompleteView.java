/*
 * Shows the screen after a workout ends: a reward poster or a bundled logo, a register button only
 * when there is no profile, a share button and a Like button. The constructor injects the
 * presenter and Picasso through Mortar and builds the popups. onFinishInflate then binds the
 * views, hands this view and the popups to the presenter's sub-presenters, sets up the action bar
 * and starts the profile and weekly-count requests. Online, the week's stored workout count may
 * open an award popup and picks a poster URL from the week number and that count. Offline or on
 * error, the logo and the share button appear instead.
 */
package com.syterix.fitmama.screens.workoutcomplete;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.PopupData;
import com.syterix.fitmama.core.popup.ShowPopup;
import com.syterix.fitmama.data.db.datas.Profile;
import com.syterix.fitmama.data.db.datas.Statistic;
import com.syterix.fitmama.data.rx.EndlessObserver;
import com.syterix.fitmama.data.rx.EndnextObserver;
import com.syterix.fitmama.social.SocialPopup;
import com.syterix.fitmama.utils.DimenTools;
import com.syterix.fitmama.utils.InternetTools;
import com.facebook.widget.LikeView;
import com.dortero.arch.core.android.ActionBarOwner;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

import javax.inject.Inject;

import mortar.Mortar;

public class WorkoutCompleteView extends FrameLayout implements ShowPopup {
    @InjectView(R.id.bhm_complete_screen_image)
    protected ImageView mImageView;

    @InjectView(R.id.bhm_complete_screen_register_button)
    Button mRegisterButton;

    @InjectView(R.id.bhm_complete_screen_share_button)
    Button mShareButton;

    @InjectView(R.id.bhm_complete_facebook_like)
    protected LikeView likeView;


    @Inject WorkoutCompleteScreen.Presenter mPresenter;

    @Inject Picasso mPicasso;

    private SocialPopup socialPopup;

    private FeedbackPopup mPopup;

    private CompletePopup mCompletePopup;

    /**
     * Injection comes first so mPresenter and mPicasso are set before onFinishInflate, and the
     * popups are built here so they exist when onFinishInflate hands them over.
     */
    public WorkoutCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Mortar.inject(context, this);
        mPopup = new FeedbackPopup(context);
        mCompletePopup = new CompletePopup(context);
        socialPopup = new SocialPopup(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound before any code below reads mRegisterButton, mShareButton, mImageView or
        // likeView.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        // The feedback popup becomes the popup presenter's first view; an award below swaps in the
        // completion popup.
        mPresenter.getPopupPresenter().takeView(mPopup);
        mPresenter.getSocialPopupPresenter().takeView(socialPopup);

        String title = getContext().getResources().getString(R.string.complete_screen_actionbar_title_text);

        ActionBarOwner.Config config;

        // Tablets get the presenter's tablet menu; the other settings are the same for both.
        if (DimenTools.isTablet(getContext())) {
            config = new ActionBarOwner.Config(true, true, false, 0, title, mPresenter.getTabletMenu());
        } else {
            config = new ActionBarOwner.Config(true, true, false, 0, title, mPresenter.getMenu());
        }

        mPresenter.getActionBarOwner().setConfig(config);

        mRegisterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToRegisterScreen();
            }
        });

        mShareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getSocialPopupPresenter().show(new PopupData());
            }
        });


        // A null profile means there is no registered user, so the register button is shown.
        mPresenter.getProfile(new EndnextObserver<Profile>() {
            @Override
            public void onNext(Profile profile){
                if(profile != null)
                    mRegisterButton.setVisibility(View.GONE);
                else
                    mRegisterButton.setVisibility(View.VISIBLE);
            }
        });



        // Offline, no poster can be fetched, so the bundled logo is shown and sharing is offered.
        if(!InternetTools.isOnline(getContext().getApplicationContext())) {
            mImageView.setImageResource(R.drawable.complete_screen_logo);
            mShareButton.setVisibility(View.VISIBLE);
        } else {
            mPresenter.getWorkoutsByWeek(new EndlessObserver<Statistic>() {
                @Override
                public void onNext(Statistic workoutsWeekCount) {


                    Calendar c = Calendar.getInstance();
                    // Weeks count from Sunday, and this choice decides WEEK_OF_YEAR and so which
                    // poster folder is used.
                    c.setFirstDayOfWeek(Calendar.SUNDAY);
                    String folder = String.valueOf(c.get(Calendar.WEEK_OF_YEAR));
                    // The stored count already includes this workout: the workout's finish adds it.
                    int weeksWorkoutsCount = mPresenter.getWorkoutCompletes().get();


                    // Only exact counts of 3, 7 and 12 open an award popup. The completion popup
                    // is taken first, so the message appears there instead of in the feedback
                    // popup.
                    switch (weeksWorkoutsCount) {
                        case 7:
                            mPresenter.getPopupPresenter().takeView(mCompletePopup);
                            mPresenter.getPopupPresenter().show(new PopupData("Hooray!", "You’ve got 2 awards. Complete 5 more workouts this week to get to the next level and get more Reward posters!", 7));
                            break;
                        case 3:
                            mPresenter.getPopupPresenter().takeView(mCompletePopup);
                            mPresenter.getPopupPresenter().show(new PopupData("Hooray!", "You’ve got 1 award. Complete 4 more workouts this week to get to the next level and get more Reward posters!", 3));
                        break;
                        case 12:
                            mPresenter.getPopupPresenter().takeView(mCompletePopup);
                            mPresenter.getPopupPresenter().show(new PopupData("Congratulations!", "You’ve achieved the TOP level of exercise this week and received all reward posters! Keep it up! :)", 12));
                            break;
                        default:
                            break;
                    }

                    String posterNumber;

                    // Poster path: two-digit week folder and two-digit poster number (1..12)
                    if (c.get(Calendar.WEEK_OF_YEAR) < 10)
                        folder = "0" + folder;

                    // Counts map onto posters 1..12 in a cycle. A count of 15 gives 3, padded to
                    // "03"; 24 or 0 give "12". In week 5 the folder becomes "05".
                    if (weeksWorkoutsCount % 12 == 0)
                        posterNumber = String.valueOf(12);
                    else {
                        posterNumber = String.valueOf(weeksWorkoutsCount % 12);
                        if (weeksWorkoutsCount % 12 < 10)
                            posterNumber = "0" + posterNumber;
                    }

                    String imageUrl = "http://www.posters-host.example/wp-content/uploads/congrats/w" + folder + "/p" + posterNumber + ".png";

                    // Picasso loads the poster asynchronously into the image view, and the same
                    // URL is also passed to the presenter.
                    mPicasso.load(imageUrl).into(mImageView, null);
                    mPresenter.loadImage(imageUrl);
                }

                @Override
                public void onError(Throwable error) {
                    // Without the week's count no poster can be chosen, so the bundled logo is
                    // shown and sharing is offered, as offline.
                    mImageView.setImageResource(R.drawable.complete_screen_logo);
                    mShareButton.setVisibility(View.VISIBLE);
                }
            });
        }

        likeView.setObjectId("https://www.facebook.com/examplepage");

        likeView.setOnErrorListener(new LikeView.OnErrorListener() {
            @Override
            public void onError(Bundle bundle) {

            }
        });

        likeView.setLikeViewStyle(LikeView.Style.BUTTON);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.dropView(this);
        mPresenter.getSocialPopupPresenter().dropView(socialPopup);
    }

    @Override
    public void showInternetConnectionError() {

    }

    @Override
    public void showServerError() {

    }

    @Override
    public void showErrorWithMessage(String title, String message) {
        // The message is shown in whichever popup the popup presenter holds at the time: the
        // feedback popup, or the completion popup after an award.
        mPresenter.getPopupPresenter().show(new PopupData(title, message));
    }

    /**
     * Reveals sharing on request; the offline and error paths reveal it directly.
     */
    public void showSharingButtons() {
        mShareButton.setVisibility(View.VISIBLE);
    }

}
