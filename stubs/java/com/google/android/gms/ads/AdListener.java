// Stand-in for Google Mobile Ads' AdListener (the library is not served): load events of banners and native ads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
