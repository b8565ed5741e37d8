// Stand-in for Google Mobile Ads InterstitialAd: loading succeeds on the main looper (marks it loaded and
// calls onAdLoaded); show() only logs, since a full-screen ad is an ad service that is not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * A loaded ad is shown once; after that it is no longer loaded.
     */
    public void show() {
        if (mLoaded) {
            mLoaded = false;
            Log.i(TAG, "Interstitial shown, ad unit " + mAdUnitId);
        }
    }
}
