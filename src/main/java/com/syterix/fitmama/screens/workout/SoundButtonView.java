package com.syterix.fitmama.screens.workout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Sound on/off button: active means sound on.
 */
public class SoundButtonView extends ImageView {

    private boolean mIsActive;

    public SoundButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setActive(true);
    }

    public boolean isActive() {
        return mIsActive;
    }

    public void setActive(boolean isActive) {
        mIsActive = isActive;
        reDraw();
    }

    private void reDraw() {
        if (mIsActive) {
            setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        } else {
            setImageResource(android.R.drawable.ic_lock_silent_mode);
        }
    }

}
