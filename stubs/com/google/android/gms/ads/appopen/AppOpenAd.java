// Stand-in for the ads SDK's AppOpenAd (not served by the registries): reaches no ad network and
// serves no ad, so the load callback is never handed one.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public abstract class AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        // Never calls loadCallback; the SDK reports either onAdLoaded or onAdFailedToLoad.
        Log.i("Ads", "AppOpenAd load " + adUnitId + " (stand-in): no ad served");
    }

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }
    }
}
