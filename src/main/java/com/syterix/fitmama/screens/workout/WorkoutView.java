/*
 * FrameLayout for the workout screen that shows the exercise image, timer wheel, page indicator,
 * sound, speed and navigation controls. It forwards taps to the injected presenter, which drives
 * the view back through the IWorkoutView methods. The constructor injects dependencies,
 * onFinishInflate binds child views and hands the view to the presenter, onAttachedToWindow wires
 * listeners and a settings observer, and onDetachedFromWindow undoes that. Widget state and the
 * presenter's own Bundle are saved and restored together. The sound button is tied to the music
 * stream volume, remembering the level before muting.
 */
package com.syterix.fitmama.screens.workout;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;
import com.syterix.fitmama.core.popup.WarningPopup;
import com.syterix.fitmama.types.ESpeedTypes;
import com.syterix.fitmama.utils.InternetTools;
import com.syterix.fitmama.utils.view.HappySpinnerAdapter;
import com.syterix.fitmama.utils.view.HappySpinnerItem;
import com.syterix.fitmama.utils.view.HappySpinnerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import mortar.Mortar;

import timber.log.Timber;

public class WorkoutView extends FrameLayout implements IWorkoutView {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; renaming one in only
     * one place makes the restored value fall back to the Bundle default (0, false or null).
     */
    private static String BF_SAVEINSTANCE_STATE = "WorkoutView.SaveInstanceState";
    private static String BF_PRESENTER_STATE = "WorkoutView.PresenterState";
    private static String BF_PROGRESS_STATE = "WorkoutView.ProgressState";
    private static String BF_MUTE_STATE = "WorkoutView.MuteState";
    private static String BF_SPEED_STATE = "WorkoutView.SpeedState";
    private static String BF_VOLUME_STATE = "WorkoutView.VolumeState";
    private static String BF_IMAGE_STATE = "WorkoutView.ImageState";
    private static String BF_SKIPTEXT_STATE = "WorkoutView.SkipText";
    private static String BF_CURRENTPAGE_STATE = "WorkoutView.CurrentPage";
    private static String BF_PAGECOUNT_STATE = "WorkoutView.PageCount";

    /**
     * Each constructor call overwrites this with the small_banner_id string resource before
     * onAttachedToWindow gives it to the AdView; being static, it is shared by all instances.
     */
    private static String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    private AdView adView;
    /**
     * Music stream volume remembered across muting so unmuting can restore it; 0 makes muteSound
     * fall back to half the maximum.
     */
    private int mVolume;
    @Nonnull
    private ESpeedTypes mESpeedTypes = ESpeedTypes.NORMAL;

    @Inject WorkoutScreen.Presenter mPresenter;
    @Inject Application mContext;

    @InjectView(R.id.bhm_workout_screen_imageview) ImageView mImageView;
    @InjectView(R.id.bhm_workout_admob_container) LinearLayout mContainer;
    @InjectView(R.id.bhm_workout_screen_progressbar) ProgressTimerView mProgressWheel;
    @InjectView(R.id.bhm_workout_screen_play_button) PlayButtonView mPlayButton;
    @InjectView(R.id.bhm_workout_reset_button) View mResetButton;
    @InjectView(R.id.bhm_workout_skip_button) View mSkipButton;
    @InjectView(R.id.bhm_workout_skip_textview) TextView mSkipTextView;
    @InjectView(R.id.bhm_workout_screen_details_button) View mDetailsButton;
    @InjectView(R.id.bhm_workout_screen_indicator) WorkoutIndicatorView mIndicator;
    @InjectView(R.id.bhm_workout_screen_sound_button) SoundButtonView mSoundButton;
    @InjectView(R.id.bhm_workout_screen_speedspinnerview) HappySpinnerView mHappySpinnerView;
    @InjectView(R.id.bhm_wait_screen_progressbar) View mShadowView;
    @InjectView(R.id.spinner_conteiner) View mSpinnerCont;
    private WarningPopup mPopup;
    /**
     * Path passed to setImage(String); it is saved instead of the bitmap, and the file is decoded
     * again on restore.
     */
    private String mLastFilePathOfImage;


    private SettingsContentObserver mSettingsContentObserver = new SettingsContentObserver(new Handler());

    /**
     * Receives every change under the system settings URI and resyncs the sound button with the
     * music stream volume, so hardware volume keys update it: volume 0 shows the button inactive.
     */
    public class SettingsContentObserver extends ContentObserver {

        private boolean mEnable = true;

        public SettingsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            // While disabled, changes are ignored; onRestoreInstanceState turns it off around its
            // own muteSound call.
            if (mEnable) {
                super.onChange(selfChange);
                mVolume = mPresenter.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                mSoundButton.setActive(mVolume > 0);
            }
        }

        public void setEnable(boolean enable) {
            mEnable = enable;
        }
    }

    /**
     * Mortar.inject must run before mPresenter or mContext is used; the child view fields stay
     * null until onFinishInflate.
     */
    public WorkoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Mortar.inject(context, this);
        MY_AD_UNIT_ID = getResources().getString(R.string.small_banner_id);
        mPopup = new WarningPopup(context);
    }

    @Override
    public void restoreHierarchyState(SparseArray<Parcelable> container) {
        super.restoreHierarchyState(container);
        Timber.d("WorkoutView: restoreHierarchyState()");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Timber.d("WorkoutView: onSaveInstanceState()");
        super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        // The presenter's state travels as a nested Bundle so both are restored together.
        bundle.putBundle(BF_PRESENTER_STATE, mPresenter.getSaveInstanceState());
        bundle.putInt(BF_PROGRESS_STATE, mProgressWheel.getProgress());
        // Stores the sound button's active flag, which is true when sound is on.
        bundle.putBoolean(BF_MUTE_STATE, mSoundButton.isActive());
        bundle.putInt(BF_VOLUME_STATE, mVolume);
        bundle.putFloat(BF_SPEED_STATE, mESpeedTypes.value());
        bundle.putString(BF_SKIPTEXT_STATE, mSkipTextView.getText().toString());
        bundle.putInt(BF_PAGECOUNT_STATE, mIndicator.getCount());
        bundle.putInt(BF_CURRENTPAGE_STATE, mIndicator.getCurrentPage());
        bundle.putString(BF_IMAGE_STATE, mLastFilePathOfImage);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Timber.d("WorkoutView: onRestoreInstanceState()");
        // Anything other than a Bundle is skipped. The superclass is given null because no
        // superclass state was put into the Bundle.
        if (state != null && state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mPresenter.restoreSaveInstanceState(bundle.getBundle(BF_PRESENTER_STATE));
            mProgressWheel.setProgress(bundle.getInt(BF_PROGRESS_STATE));

            // The button and volume are set first, then muteSound reapplies them to the stream.
            // When muted it records the current volume; when unmuted it sets the stored mVolume,
            // or half of max if that is 0.
            mSettingsContentObserver.setEnable(false);
            mSoundButton.setActive(bundle.getBoolean(BF_MUTE_STATE));
            mVolume = bundle.getInt(BF_VOLUME_STATE);
            muteSound(!mSoundButton.isActive());
            mSettingsContentObserver.setEnable(true);

            mESpeedTypes = ESpeedTypes.extract(bundle.getFloat(BF_SPEED_STATE));
            mSkipTextView.setText(bundle.getString(BF_SKIPTEXT_STATE));
            mIndicator.setCount(bundle.getInt(BF_PAGECOUNT_STATE));
            mIndicator.setCurrentPage(bundle.getInt(BF_CURRENTPAGE_STATE));
            // The image is rebuilt by decoding the saved file path again.
            if (bundle.containsKey(BF_IMAGE_STATE)) setImage(bundle.getString(BF_IMAGE_STATE));
        }
        super.onRestoreInstanceState(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Timber.d("WorkoutView: onFinishInflate()");
        // Binding comes before takeView so the fields exist if the presenter calls view methods
        // right away.
        ButterKnife.inject(this);
        mPresenter.takeView(this);
        mPresenter.getPopupPresenter().takeView(mPopup);
        // Only on a fresh start: sound follows the inverse of the silent-mode pref, the current
        // music volume is captured, and speed comes from the default-speed pref. With saved state,
        // onRestoreInstanceState supplies these when the framework calls it after inflation.
        if (!mPresenter.hasSavedViewState()) {
            boolean silentMode = mPresenter.getSilentModePref().get();
            mSoundButton.setActive(!silentMode);
            mVolume = mPresenter.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
            mESpeedTypes = ESpeedTypes.extract(mPresenter.getSpeedDefaultPref().get());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Timber.d("WorkoutView: onAttachedToWindow()");
        // Reapplies the button's sound state to the real stream on every attach.
        muteSound(!mSoundButton.isActive());

        // One spinner item per speed, remembering the index of mESpeedTypes; if none matches,
        // selection stays at 0.
        List<HappySpinnerItem> data = new ArrayList<>(ESpeedTypes.values().length);
        int position = 0;
        for (int i = 0; i < ESpeedTypes.values().length; i++) {
            data.add(new SpeedSpeennerItem(ESpeedTypes.values()[i]));
            if (ESpeedTypes.values()[i] == mESpeedTypes) {
                position = i;
            }
        }

        // Subscribers get the speed spinner. Others get a network banner ad when online, or a
        // static banner image when offline, and their speed stays at the pref or restored value.
        if (mPresenter.isSubscribe()) {
            mHappySpinnerView.setAdapter(new HappySpinnerAdapter(getContext(), data));
            mHappySpinnerView.setSelection(position);
            mHappySpinnerView.setOnItemChoiceListener(new HappySpinnerView.OnItemChoiceListener() {
                @Override
                public void onItemChoice(Object item) {
                    mESpeedTypes = ((SpeedSpeennerItem)item).getType();
                }
            });
        } else if (InternetTools.isOnline(getContext())) {

            // Create an ad.
            adView = new AdView(mContext);

            adView.setAdUnitId(MY_AD_UNIT_ID);

            adView.setAdSize(AdSize.BANNER);

            mContainer.addView(adView);

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        } else {
            ImageView imageView = new ImageView(getContext());
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) getResources().getDrawable(R.drawable.mini_banner_1));
            imageView.setImageDrawable(bitmapDrawable);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mContainer.addView(imageView);
            // Set after addView, because the container supplies the layout params during that
            // call; the value is in pixels.
            imageView.getLayoutParams().height = 100;

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.vendor.example/promo/"));
                    // NEW_TASK is required because the activity is started from the Application
                    // context rather than an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }

        mSoundButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // value is the state before toggling, so an active button becomes inactive and
                // muteSound(true) silences the stream, and an inactive one becomes active and
                // restores the volume.
                boolean value = mSoundButton.isActive();
                mSoundButton.setActive(!value);
                muteSound(value);
            }
        });

        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Active is the paused look set by pause() and cleared by play(); tapping it then
                // asks the presenter to play and keeps the screen on.
                boolean isPlay = mPlayButton.isActive();
                if (isPlay) {
                    mPresenter.play();
                    setKeepScreenOn(true);
                } else {
                    mPresenter.pause();
                    setKeepScreenOn(false);
                }
            }
        });

        mSkipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.next();

            }
        });


        mResetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the placeholder background and clears the bitmap before moving back;
                // setImage later removes that background.
                mImageView.setBackgroundResource(R.drawable.sp_placeholder_bg);
                mImageView.setImageBitmap(null);
                mPresenter.previous();
            }
        });

        mDetailsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.goToDetailsScreen();
            }
        });

        mSpinnerCont.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHappySpinnerView.performClick();
            }
        });

        // With notifyForDescendants true, volume entries under the system settings URI also
        // notify. Each attach registers once and onDetachedFromWindow unregisters.
        getContext().getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, mSettingsContentObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters and drops the view so neither the content resolver nor the presenter keeps
        // calling a detached view.
        getContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        mPresenter.dropView(this);
        mPresenter.getPopupPresenter().dropView(mPopup);
        setKeepScreenOn(false);
    }

    @Override
    public void setImage(String filepath) {
        mLastFilePathOfImage = filepath;
        // Decodes on the calling thread; a null bitmap from a failed decode leaves the image
        // empty.
        setImage(BitmapFactory.decodeFile(filepath));
    }

    @Override
    public void setPageCount(int count) {
        mIndicator.setCount(count);
    }

    private void setImage(Bitmap bitmap) {
        // Clears the placeholder background set by the reset button.
        mImageView.setBackgroundResource(0);
        mImageView.setImageBitmap(bitmap);
    }

    @Override
    public void hideShadow() {
        mShadowView.setVisibility(GONE);
    }

    @Override
    public void nextPage() {
        // Restarts the wheel from zero with the presenter's duration for the new exercise, then
        // advances the indicator; previousPage mirrors this.
        float timeExecution = mPresenter.getTimeExecution();
        mProgressWheel.reset();
        mProgressWheel.setTotalTime(timeExecution);
        mProgressWheel.start();
        mIndicator.next();
    }

    @Override
    public void previousPage() {
        float timeExecution = mPresenter.getTimeExecution();
        mProgressWheel.reset();
        mProgressWheel.setTotalTime(timeExecution);
        mProgressWheel.start();
        mIndicator.previous();
    }

    @Override
    public void resetWheel() {
        mProgressWheel.reset();
    }

    @Override
    public void play() {
        // Unlike nextPage, the wheel is not reset, only given the current duration and started.
        mPlayButton.setActive(false);
        float timeExecution = mPresenter.getTimeExecution();
        mProgressWheel.setTotalTime(timeExecution);
        mProgressWheel.start();
    }

    @Override
    public void pause() {
        mPlayButton.setActive(true);
        mProgressWheel.pause();
    }

    @Override
    @Nonnull
    public ESpeedTypes getSpeedTypes() {
        return mESpeedTypes;
    }

    @Override
    public void setRunOffTime(float runOffTimeExecution, float scenarioTime) {
        // Updates the wheel's duration, run-off time and scenario time without restarting it.
        float timeExecution = mPresenter.getTimeExecution();
        mProgressWheel.setTotalTime(timeExecution);
        mProgressWheel.setRunOffTime(runOffTimeExecution);
        mProgressWheel.setScenarioTime(scenarioTime);
    }

    @Override
    public void setSkipVisible(boolean show) {
        // The text view stays visible either way: true shows workout_screen_skipinto_text and
        // false shows workout_screen_skip_text.
        mSkipTextView.setText(show ? R.string.workout_screen_skipinto_text : R.string.workout_screen_skip_text);
    }

    /**
     * Muting first saves the current volume, then sets 0. Unmuting sets the saved mVolume, or half
     * the maximum when it is 0, for example 15 / 2 = 7. Flags 0 show no system volume UI.
     */
    private void muteSound(boolean mute) {
        if (mute) {
            mVolume = mPresenter.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        mPresenter.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, mute ? 0 : (mVolume == 0 ? mPresenter
                .getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2 : mVolume), 0);
    }

    /**
     * Adapts a speed to the spinner; getId and getTextId both return the speed's text resource id.
     */
    public static class SpeedSpeennerItem extends HappySpinnerItem {

        private ESpeedTypes type;

        public SpeedSpeennerItem(ESpeedTypes type) {
            this.type = type;
        }

        @Override
        public long getId() {
            return type.getTextResourceId();
        }

        @Override
        public int getTextId() {
            return type.getTextResourceId();
        }

        public ESpeedTypes getType() {
            return type;
        }
    }
}
