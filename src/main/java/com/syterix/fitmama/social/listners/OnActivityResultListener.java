/*
 * Callback shape for an activity's request code, result code and intent.
 */
package com.syterix.fitmama.social.listners;

import android.content.Intent;

public interface OnActivityResultListener {
    void handle(int requestCode, int resultCode, Intent data);
}
