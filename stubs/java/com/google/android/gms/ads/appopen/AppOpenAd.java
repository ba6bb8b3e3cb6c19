// Stand-in for Google Mobile Ads' AppOpenAd (the library is not served): the app loads none, so
// only the members it calls on one are declared.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
