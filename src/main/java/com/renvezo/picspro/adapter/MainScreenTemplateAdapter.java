/*
 * Feeds a RecyclerView a mixed list in which every position whose 1-based index is a multiple of
 * five is a native ad slot, and every other position must hold a MainScreenTemplateBackgroundData.
 * getItemViewType picks the slot kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder does one of two things: it fills the ad views from the shared nativeAd field,
 * or it shows a category card whose click hands that category's templates to the hosting
 * BaseActivity. The list and the ad are both set from outside, and the adapter calls no notify
 * method when either changes.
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
import com.renvezo.picspro.model.MainScreenTemplateBackgroundData;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public final class MainScreenTemplateAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Ad positions still count toward getItemCount, so the list needs an entry at indices 4, 9, 14
     * and so on, although onBindViewHolder never reads those entries.
     */
    public List<Object> items = new ArrayList();
    public final Context context;
    /**
     * Null until assigned from outside; while it is null, ad rows are still created but keep their
     * inflated default visibility and get no content.
     */
    public NativeAd nativeAd = null;

    public MainScreenTemplateAdapter(FragmentActivity context) {
        this.context = context;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // Every fifth position holds a native ad (view type 1).
    @Override
    public final int getItemViewType(int position) {
        // Position 4 gives (4 + 1) % 5 == 0, so type 1; position 3 gives 4 % 5 == 4, so type 0.
        return (position + 1) % 5 == 0 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast below relies on onCreateViewHolder creating a NativeAdViewHolder for every
        // non-zero view type.
        if (getItemViewType(position) != 0) {
            NativeAdViewHolder holderAd = (NativeAdViewHolder) viewHolder;
            // Switches the slot from its static image card to the live ad layout, and does so only
            // when an ad is loaded.
            if (nativeAd != null) {
                holderAd.adLayout.setVisibility(View.VISIBLE);
                holderAd.staticAdImageCard.setVisibility(View.GONE);
                holderAd.adCardLayout.setVisibility(View.VISIBLE);
            }
            // Reads the shared field once, so the null check and all the binding below use the
            // same ad.
            NativeAd mNativeAd = nativeAd;
            if (mNativeAd == null) {
                return;
            }
            NativeAdView adView = holderAd.adView;
            ((TextView) adView.getHeadlineView()).setText(mNativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(mNativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(mNativeAd.getCallToAction());

            NativeAd.Image icon = mNativeAd.getIcon();
            // Each optional asset below sets its visibility in both branches, because a recycled
            // holder may still show the state left by a previous ad.
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (mNativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(mNativeAd.getStore());
            }

            if (mNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(mNativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (mNativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(mNativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);

            }

            // Called last, after every asset view has been filled from the same ad.
            adView.setNativeAd(mNativeAd);

        } else {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Non-ad positions are cast directly, so any other object type at such an index throws
            // ClassCastException.
            MainScreenTemplateBackgroundData templateData = (MainScreenTemplateBackgroundData) items.get(position);
            String category = templateData.getCategory();
            // Upper-cases the first character only, so "nature" becomes "Nature"; the category
            // must be non-empty, or substring(0, 1) throws.
            category = category.substring(0, 1).toUpperCase() + category.substring(1);
            holder.categoryName.setText(category);
            // Only the first template's image represents the category, so getTemplate() must be
            // non-empty. thumbnail(0.5F) first shows a half-size load, and DiskCacheStrategy.ALL
            // keeps both the source and the resized image on disk.
            Glide.with(context)
                    .load(templateData.getTemplate().get(0).getImage_url())
                    .thumbnail(0.5F).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivCategoryImage);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The constructor accepts any FragmentActivity, but this cast needs the
                    // context to be a BaseActivity at click time. All four fields are set before
                    // showInterstitialAd is called, with the pager at position 0 and isBackground
                    // false.
                    BaseActivity activity = (BaseActivity) context;
                    activity.templates = templateData.getTemplate();
                    activity.isBackground = false;
                    activity.viewPagerPosition = 0;
                    activity.menuAction = 1;
                    activity.showInterstitialAd();
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero view type inflates the ad layout, matching the two values returned by
        // getItemViewType.
        if (viewType != 0) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.combination_ad_unified, parent, false);
            return new NativeAdViewHolder(view);
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mainscreen_template_data, parent, false);
        return new MyViewHolder(inflate);
    }


    public class MyViewHolder
            extends
            RecyclerView.ViewHolder {

        /**
         * Filled by the generated binding class, which ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.tv_category_name)
        TextView categoryName;

        @BindView(R.id.iv_category_image)
        RoundedImageView ivCategoryImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    public final class NativeAdViewHolder extends
            RecyclerView.ViewHolder {
        public final NativeAdView adView;
        public final CardView staticAdImageCard;
        public final RelativeLayout adCardLayout;
        public final LinearLayout adLayout;

        /**
         * Looks up and registers every asset view once per holder, so onBindViewHolder can fetch
         * them through the adView getters and only has to set their content.
         */
        public NativeAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.ad_view);
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            adLayout = view.findViewById(R.id.ll_ad_layout);
            staticAdImageCard = view.findViewById(R.id.cv_static_ad_image);
            adCardLayout = view.findViewById(R.id.cv_ad_card);
            CardView mainCard = view.findViewById(R.id.cv_main_card);
            CardView mainCardView = view.findViewById(R.id.cv_main);
        }

    }


}
