/*
 * Builds the on-screen view for a loaded native ad in MainActivity. It inflates the ad layout,
 * registers each asset view with the NativeAdView and fills the headline, body and call-to-action.
 * Optional assets are shown only when the ad supplies them. It then swaps the finished view into
 * the activity's nativeAdContainer, replacing whatever the container held before.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.MainActivity;

public final class NativeAdRenderer implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdRenderer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated with no parent because the view is attached to the container only at the end,
        // after every asset is bound.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_layout, null);

        MediaView adMedia = adView.findViewById(R.id.ad_media);
        // Registering these views lets the ad SDK tie them to the ad. The casts below assume the
        // layout uses TextView, Button, ImageView and RatingBar for these ids; a different view
        // type would throw ClassCastException.
        adView.setMediaView(adMedia);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        // Optional assets follow one pattern: a null value hides the view with GONE so it takes no
        // space, otherwise the value is bound and the view is made visible. For example, an ad
        // without a star rating shows no RatingBar.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the ad is bound to the
        // completed layout.
        adView.setNativeAd(nativeAd);

        // Clearing first keeps at most one ad view in the container when several ads load over
        // time.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
    }
}
