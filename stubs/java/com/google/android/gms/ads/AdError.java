// Stand-in for Google Mobile Ads' AdError (the library is not served).
package com.google.android.gms.ads;

public class AdError {
}
