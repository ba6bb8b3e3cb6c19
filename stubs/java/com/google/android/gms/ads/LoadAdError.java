// Stand-in for Google Mobile Ads' LoadAdError (the library is not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
