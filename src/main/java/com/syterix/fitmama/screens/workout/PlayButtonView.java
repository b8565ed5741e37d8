/*
 * A layout holding one image view that acts as a play/pause toggle. An active flag picks the
 * image's background: the play drawable when active, the pause drawable otherwise. Each change of
 * the flag redraws at once.
 */
package com.syterix.fitmama.screens.workout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syterix.fitmama.R;

public class PlayButtonView extends LinearLayout {

    @InjectView(R.id.bhm_workout_play_icon)
    ImageView mImageView;

    private boolean mIsActive;

    public PlayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection has to come first because reDraw uses mImageView; a freshly inflated button
        // then starts active, showing the play image.
        ButterKnife.inject(this);
        setActive(true);
    }

    public boolean isActive() {
        return mIsActive;
    }

    /**
     * Setting the flag always redraws, so the flag and the drawable stay in step even if the same
     * value is set twice.
     */
    public void setActive(boolean isActive) {
        mIsActive = isActive;
        reDraw();
    }

    private void reDraw() {
        if (mIsActive) {
            mImageView.setBackgroundResource(R.drawable.bg_play_btn);
        } else {
            mImageView.setBackgroundResource(R.drawable.bg_pause_btn);
        }
    }

}
