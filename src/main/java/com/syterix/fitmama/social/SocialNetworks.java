/*
 * A facade over one social network backend, chosen by ESocialNetworks at construction. It forwards
 * login, logout, unsubscribe and activity results to that backend.
 */
package com.syterix.fitmama.social;

import android.app.Activity;
import android.content.Intent;

import com.syterix.fitmama.social.core.ESocialNetworks;
import com.syterix.fitmama.social.core.SocialNetworksBase;
import com.syterix.fitmama.social.facebook.FacebookSocialNetworks;
import com.syterix.fitmama.social.listners.OnSocialTokenListener;

public class SocialNetworks  {
    private final ESocialNetworks mESocialNetworks;
    private final SocialNetworksBase mSocialNetworks;
    public SocialNetworks(ESocialNetworks eSocialNetworks, Activity activity) {
        mESocialNetworks = eSocialNetworks;
        // mESocialNetworks is assigned first because create reads it.
        mSocialNetworks = create(activity);
    }

    public void requestLogin(OnSocialTokenListener onTokenListener){
        mSocialNetworks.requestLogin(onTokenListener);
    }

    private SocialNetworksBase create(Activity activity){
        // Only FACEBOOK yields a backend, built with the given activity; any other value gives
        // null.
        return mESocialNetworks==ESocialNetworks.FACEBOOK?new FacebookSocialNetworks(activity):null;
    }

    public void unsubscrube(){
        mSocialNetworks.unsubscribe();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        mSocialNetworks.onActivityResult(requestCode,resultCode,data);
    }

    public void logout(){
        mSocialNetworks.requestLogout();
    }
}
