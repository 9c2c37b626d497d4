/*
 * Test application that readies ProcessLifecycleOwner before AgeCalculatorApp's setup runs.
 */
package com.velvemex.agecalculator;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;

/**
 * Robolectric uses this in place of AgeCalculatorApp. It does the host's part that Robolectric
 * skips, creating the manifest's ProcessLifecycleOwnerInitializer provider, and nothing more.
 */
public class TestAgeCalculatorApp extends AgeCalculatorApp {

    @Override
    public void onCreate() {
        // This must come before super.onCreate, because AppOpenManager's constructor observes
        // ProcessLifecycleOwner, which this provider attaches.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        super.onCreate();
    }
}
