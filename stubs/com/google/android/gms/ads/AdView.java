// Stand-in for the ads SDK's banner AdView (not served by the registries): an empty view that
// reaches no ad network and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK's loadAd fetches a banner; this one only logs.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "AdView loadAd (stand-in): no ad served");
    }
}
