/*
 * Starts the app-open ad manager once, when the application process is created.
 */
package com.velvemex.agecalculator;

import android.app.Application;

public class AgeCalculatorApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
