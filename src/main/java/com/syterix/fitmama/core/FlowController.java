/*
 * Forwards up and back presses to an optional delegate and reports false, meaning not handled,
 * whenever no delegate is set. onDestroy drops the delegate, so later presses also report false.
 */
package com.syterix.fitmama.core;

import javax.annotation.Nullable;

public class FlowController {

    @Nullable
    private Delegate mDelegate;

    public void setDelegate( @Nullable Delegate delegate ) {
        mDelegate = delegate;
    }

    public boolean onUpPressed() {
        return mDelegate != null ? mDelegate.onUpPressed() : false;
    }

    public boolean onBackPressed() {
        return mDelegate != null ? mDelegate.onBackPressed() : false;
    }

    public void onDestroy() {
        mDelegate = null;
    }

    public interface Delegate {

        boolean onUpPressed();

        boolean onBackPressed();

    }

}
