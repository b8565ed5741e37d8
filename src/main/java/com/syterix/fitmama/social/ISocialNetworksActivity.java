/*
 * Contract for an activity that takes one activity-result listener, which may be null.
 */
package com.syterix.fitmama.social;

import com.syterix.fitmama.social.listners.OnActivityResultListener;

import javax.annotation.Nullable;

public interface ISocialNetworksActivity {
    void setOnActivityResultListener(@Nullable OnActivityResultListener listener);
}
