// Stand-in for the ads SDK's MobileAds (not served by the registries): reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("Ads", "MobileAds initialized (stand-in)");
        // Calls the listener before returning; the SDK calls it later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
