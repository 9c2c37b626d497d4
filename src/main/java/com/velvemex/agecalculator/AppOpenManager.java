/*
 * Keeps at most one preloaded app-open ad and shows it on the most recently started activity when
 * the whole app comes to the foreground. The constructor registers one object for two streams:
 * activity callbacks, which track that activity, and process lifecycle events. On ON_START it
 * either shows the stored ad or requests one, which the load callback then stores. Both streams
 * share appOpenAd and currentActivity.
 */
package com.velvemex.agecalculator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad on the foreground activity each time the app comes to the foreground.
 * ProcessLifecycleOwner calls onStart through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";

    private final Application application;
    /**
     * Set by a successful load and cleared after one show.
     */
    private AppOpenAd appOpenAd;
    /**
     * Null after the tracked activity is destroyed, which sends onStart down the load branch.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the loaded ad when there is one; otherwise loads one for the next start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // Clearing it prevents a second show; a start that shows issues no load, so the
            // following start requests a new ad.
            appOpenAd = null;
        } else {
            // Only onAdLoaded is overridden: a failed load stores nothing, so appOpenAd stays null
            // and the next start requests again.
            AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Identity check, so destroying an older activity leaves a newer one tracked, and a
        // destroyed activity is never passed to show.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
