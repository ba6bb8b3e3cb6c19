/*
 * Mixes background categories with native ad slots in one RecyclerView. getItemViewType marks
 * every fifth position as an ad (type 1) and the rest as categories (type 0), and both
 * onCreateViewHolder and onBindViewHolder branch on that type to build and fill either an
 * AdViewHolder or a Butterknife-bound MyViewHolder. Category rows read
 * MainScreenTemplateBackgroundData from items at their own position, and ad rows fill from the
 * shared nativeAd field, which is set from outside. A category tap passes that category's
 * templates to the hosting BaseActivity and then asks it to show an interstitial ad.
 */
package com.renvezo.picspro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.BaseActivity;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.model.MainScreenTemplateBackgroundData;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public final class MainScreenBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The row count is this list's size, ad slots included, so it needs an entry at every ad
     * position even though ad rows never read it; every other index must hold a
     * MainScreenTemplateBackgroundData.
     */
    public List<Object> items = new ArrayList<>();

    /**
     * While null, ad rows are bound without content and keep whatever visibility they already had.
     */
    public NativeAd nativeAd = null;


    /**
     * The category tap casts context to BaseActivity, so the activity passed in must be one or the
     * tap throws ClassCastException.
     */
    public MainScreenBackgroundAdapter(FragmentActivity mContext) {
        this.context = mContext;

    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final com.google.android.gms.ads.nativead.NativeAdView adView;
        public final LinearLayout adLayout;
        public final CardView staticAdImage;
        public final RelativeLayout adCard;

        public AdViewHolder(View view) {

            super(view);
            NativeAdView adView = (NativeAdView) view.findViewById(R.id.ad_view);
            this.adView = adView;

            // Registering each asset view tells the NativeAdView which child shows which part of
            // the ad; the bind step reads them back through the matching getters.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));



            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));

            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

            adView.setStoreView(adView.findViewById(R.id.ad_store));


            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adLayout = (LinearLayout) view.findViewById(R.id.ll_ad_layout);
            staticAdImage = (CardView) view.findViewById(R.id.cv_static_ad_image);
            adCard = (RelativeLayout) view.findViewById(R.id.cv_ad_card);
            CardView cardView = (CardView) view.findViewById(R.id.cv_main_card);
            CardView cv_main = (CardView) view.findViewById(R.id.cv_main);

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_name)
        TextView categoryName;

        @BindView(R.id.iv_category_image)
        RoundedImageView ivCategoryImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type gets the ad layout; getItemViewType only returns 0 or 1.
        if (viewType != 0) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.combination_ad_unified, parent, false));
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mainscreen_template_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (getItemViewType(position) != 0) {
            AdViewHolder adHolder = ((AdViewHolder) viewHolder);

            // The static image is hidden and the live ad card shown only once an ad has arrived.
            if (this.nativeAd != null) {
                adHolder.adLayout.setVisibility(View.VISIBLE);
                adHolder.staticAdImage.setVisibility(View.GONE);
                adHolder.adCard.setVisibility(View.VISIBLE);
            }

            NativeAd nativeAd = this.nativeAd;
            if (nativeAd != null) {
                NativeAdView adView = adHolder.adView;
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                NativeAd.Image icon = nativeAd.getIcon();
                // Each optional asset (icon, store, rating, advertiser) is hidden when the ad
                // lacks it and shown otherwise, setting visibility in both branches so a reused
                // holder keeps nothing from an earlier bind.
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
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Called after the asset views hold the ad's content, so the view is registered
                // with an ad it already shows.
                adView.setNativeAd(nativeAd);
            }
        } else {
            MyViewHolder holder = ((MyViewHolder) viewHolder);
            final MainScreenTemplateBackgroundData templateData = (MainScreenTemplateBackgroundData) items.get(position);
            String category = templateData.getCategory();
            // Upper-cases only the first letter, turning nature into Nature; an empty category
            // would make substring(0, 1) throw.
            String categoryName = category.substring(0, 1).toUpperCase() + category.substring(1);
            holder.categoryName.setText(categoryName);
            // The category's preview is its first template's image, so each category needs at
            // least one template.
            String image_url = templateData.getTemplate().get(0).getImage_url();
            Glide.with(context).load(image_url)
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivCategoryImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseActivity activity = (BaseActivity) context;
                    ArrayList<MainScreenSubTemplateBackgroundData> template = templateData.getTemplate();
                    activity.templates = template;
                    activity.isBackground = Boolean.TRUE;
                    activity.viewPagerPosition = 0;
                    // The selection state is set before showInterstitialAd, which runs after these
                    // fields are assigned.
                    activity.menuAction = 1;
                    activity.showInterstitialAd();
                }
            });

        }


    }

    /**
     * Swaps the list reference without notifying RecyclerView; new rows appear only after the
     * caller triggers a notify call.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // every fifth row holds a native ad
    @Override
    public int getItemViewType(int i) {
        // Position 4 gives (4 + 1) % 5 = 0, so type 1; positions 0 to 3 give type 0, and with 12
        // items the ads sit at 4 and 9.
        return (i + 1) % 5 != 0 ? 0 : 1;
    }

}
