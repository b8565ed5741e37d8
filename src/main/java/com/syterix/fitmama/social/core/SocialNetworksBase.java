/*
 * Base for each network's login handler. Subclasses must implement login and logout, while
 * activity-result forwarding and the two cleanup hooks do nothing by default.
 */
package com.syterix.fitmama.social.core;

import android.content.Intent;

import com.syterix.fitmama.social.listners.OnSocialTokenListener;

public abstract class SocialNetworksBase {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void unsubscribe() {

    }

    public void uninstance () {}

    public abstract void requestLogin(OnSocialTokenListener listener);

    public abstract void requestLogout();
}
