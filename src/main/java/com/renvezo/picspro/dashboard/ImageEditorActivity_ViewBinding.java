/*
 * Attaches ImageEditorActivity's view fields to its inflated layout and sends taps on ten views to
 * its handler methods, then reverses both in unbind. Field lookups come first. Each clickable view
 * is then found, kept in a field of this binding, and given a named nested listener that holds the
 * activity. The nested classes each forward to one handler and are otherwise alike. unbind nulls
 * the activity's fields, removes all ten listeners and throws if run twice.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.renvezo.picspro.R;
import com.renvezo.picspro.sticker.StickerHolderView;

/**
 * Binds the views and tool clicks of ImageEditorActivity; the watermark panel (ll_water_mark_panel)
 * and its toolbar button (ll_water_mark) are separate views.
 */
public class ImageEditorActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which uses that to reject a second call.
     */
    public ImageEditorActivity target;

    /**
     * These ten fields hold the clickable views only for unbind; none of them is stored on the
     * activity.
     */
    public View backView;

    public View closeWaterMarkView;

    public View doneWaterMarkView;

    public View effectView;

    public View filterView;

    public View textView;

    public View quotesView;

    public View stickersView;

    public View waterMarkView;

    public View saveView;

    /**
     * target is final, but it is only passed into listener constructors; each nested class keeps
     * its own reference.
     */
    public ImageEditorActivity_ViewBinding(final ImageEditorActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type throws
        // IllegalStateException naming the field, so the layout and the fields must change
        // together.
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        target.waterMarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_water_mark_panel, "field 'waterMarkLayout'", LinearLayout.class);
        target.waterMarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.water_mark_recyclerview, "field 'waterMarkRecyclerView'", RecyclerView.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        target.waterMarkImage = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'waterMarkImage'", ImageView.class);
        // text and textImage sit at tv_text and iv_text; they are separate from the ll_text view,
        // which is only clickable.
        target.text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'text'", TextView.class);
        target.textImage = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'textImage'", ImageView.class);
        target.filterText = Utils.findRequiredViewAsType(source, R.id.tv_filter_text, "field 'filterText'", TextView.class);
        target.filterImage = Utils.findRequiredViewAsType(source, R.id.iv_filter_image, "field 'filterImage'", ImageView.class);
        target.stickersText = Utils.findRequiredViewAsType(source, R.id.tv_stickers_text, "field 'stickersText'", TextView.class);
        target.stickersImage = Utils.findRequiredViewAsType(source, R.id.iv_stickers_image, "field 'stickersImage'", ImageView.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderView'", RelativeLayout.class);
        // watermarkIcon (iv_water_mark_image) and waterMarkImage (iv_water_mark) are different
        // views with near-identical names.
        target.watermarkIcon = Utils.findRequiredViewAsType(source, R.id.iv_water_mark_image, "field 'watermarkIcon'", ImageView.class);
        target.waterMarkText = Utils.findRequiredViewAsType(source, R.id.tv_water_mark_text, "field 'waterMarkText'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.stickerTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_sticker_data, "field 'stickerTabLayout'", TabLayout.class);
        target.stickersLayout = Utils.findRequiredViewAsType(source, R.id.stickers_layout, "field 'stickersLayout'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.stickerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_sticker_data, "field 'stickerViewPager'", ViewPager.class);
        target.effectText = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'effectText'", TextView.class);
        target.effectImage = Utils.findRequiredViewAsType(source, R.id.iv_effect_image, "field 'effectImage'", ImageView.class);
        // StickerHolderView is the app's own view type; the typed lookup fails if the layout holds
        // a different class at this id.
        target.stickerHolderView = Utils.findRequiredViewAsType(source, R.id.sh_stickerHolderView, "field 'stickerHolderView'", StickerHolderView.class);
        // Click views need no cast, so findRequiredView is enough; the string names the handler
        // for the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackIcon'");
        backView = view;
        // Each named listener keeps a final reference to the activity and forwards through
        // DebouncingOnClickListener, which drops a tap that arrives before it has re-enabled
        // itself.
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.BackIconClick(target));
        view = Utils.findRequiredView(source, R.id.iv_close_water_mark, "method 'onClickCloseWaterMarkLayout'");
        closeWaterMarkView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.CloseWaterMarkClick(target));
        view = Utils.findRequiredView(source, R.id.iv_done_water_mark, "method 'onClickDone'");
        doneWaterMarkView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.DoneWaterMarkClick(target));
        view = Utils.findRequiredView(source, R.id.ll_effect, "method 'onClickEffectLayout'");
        effectView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.EffectClick(target));
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClickFilter'");
        filterView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.FilterClick(target));
        // ll_text calls onClickLayout, not a text-named method; TextClick is the class that does
        // this.
        view = Utils.findRequiredView(source, R.id.ll_text, "method 'onClickLayout'");
        textView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.TextClick(target));
        view = Utils.findRequiredView(source, R.id.ll_quotes, "method 'onClickQuote'");
        quotesView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.QuotesClick(target));
        view = Utils.findRequiredView(source, R.id.ll_stickers, "method 'onClickStickersLayout'");
        stickersView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.StickersClick(target));
        view = Utils.findRequiredView(source, R.id.ll_water_mark, "method 'onClickWaterMarkLayout'");
        waterMarkView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.WaterMarkClick(target));
        // Save is the last listener set, so a missing iv_save throws only after the nine earlier
        // listeners were attached.
        view = Utils.findRequiredView(source, R.id.iv_save, "method 'saveImagePath'");
        saveView = view;
        view.setOnClickListener(new ImageEditorActivity_ViewBinding.SaveClick(target));
    }

    @Override
    public final void unbind() {
        ImageEditorActivity target = this.target;
        // Fails on a second unbind before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each activity field the constructor set; handlers that still read these views
        // after unbind get null.
        target.adView = null;
        target.waterMarkLayout = null;
        target.waterMarkRecyclerView = null;
        target.bgImage = null;
        target.waterMarkImage = null;
        target.text = null;
        target.textImage = null;
        target.filterText = null;
        target.filterImage = null;
        target.stickersText = null;
        target.stickersImage = null;
        target.loaderView = null;
        target.watermarkIcon = null;
        target.waterMarkText = null;
        target.progressBar = null;
        target.stickerTabLayout = null;
        target.stickersLayout = null;
        target.mainLayout = null;
        target.stickerViewPager = null;
        target.effectText = null;
        target.effectImage = null;
        target.stickerHolderView = null;

        // Each listener is removed before its view field is cleared, since the field is the only
        // handle on the view. Removal also drops the view's link to the listener and its activity.
        backView.setOnClickListener(null);
        backView = null;
        closeWaterMarkView.setOnClickListener(null);
        closeWaterMarkView = null;
        doneWaterMarkView.setOnClickListener(null);
        doneWaterMarkView = null;
        effectView.setOnClickListener(null);
        effectView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        textView.setOnClickListener(null);
        textView = null;
        quotesView.setOnClickListener(null);
        quotesView = null;
        stickersView.setOnClickListener(null);
        stickersView = null;
        waterMarkView.setOnClickListener(null);
        waterMarkView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }

    /**
     * Calls onClickBackIcon on the bound activity for each debounced tap on iv_back.
     */
    public static final class BackIconClick extends DebouncingOnClickListener {
        /**
         * Set once in the constructor and never cleared; removing the listener from the view in
         * unbind is what ends its hold on the activity.
         */
        public final ImageEditorActivity target;

        public BackIconClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            // Called by the base class only for taps it lets through; the view argument is not
            // used.
            this.target.onClickBackIcon();
        }
    }

    /**
     * Calls onClickCloseWaterMarkLayout on the bound activity for each debounced tap on iv_close_water_mark.
     */
    public static final class CloseWaterMarkClick extends DebouncingOnClickListener {
        /**
         * Final reference to the activity, taken from the binding constructor.
         */
        public final ImageEditorActivity target;

        public CloseWaterMarkClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            // All behaviour lives in the activity's handler; this class keeps only the reference.
            this.target.onClickCloseWaterMarkLayout();
        }
    }

    /**
     * Calls onClickDone on the bound activity for each debounced tap on iv_done_water_mark.
     */
    public static final class DoneWaterMarkClick extends DebouncingOnClickListener {
        public final ImageEditorActivity target;

        public DoneWaterMarkClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            // The iv_done_water_mark tap reaches the activity as onClickDone, a name that does not
            // mention the watermark.
            this.target.onClickDone();
        }
    }

    /**
     * Calls onClickEffectLayout on the bound activity for each debounced tap on ll_effect.
     */
    public static final class EffectClick extends DebouncingOnClickListener {
        public final ImageEditorActivity target;

        public EffectClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            // Forwards without arguments, so the activity's handler cannot tell which view was
            // tapped; one listener class per view keeps them apart.
            this.target.onClickEffectLayout();
        }
    }

    /**
     * Calls onClickFilter on the bound activity for each debounced tap on ll_filter.
     */
    public static final class FilterClick extends DebouncingOnClickListener {
        public final ImageEditorActivity target;

        public FilterClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onClickFilter();
        }
    }

    /**
     * Calls onClickLayout on the bound activity for each debounced tap on ll_text.
     */
    public static final class TextClick extends DebouncingOnClickListener {
        public final ImageEditorActivity target;

        public TextClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onClickLayout();
        }
    }

    /**
     * Calls onClickQuote on the bound activity for each debounced tap on ll_quotes.
     */
    public static final class QuotesClick extends DebouncingOnClickListener {
        public final ImageEditorActivity target;

        public QuotesClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onClickQuote();
        }
    }

    /**
     * Calls onClickStickersLayout on the bound activity for each debounced tap on ll_stickers.
     */
    public static final class StickersClick extends DebouncingOnClickListener {
        public final ImageEditorActivity target;

        public StickersClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onClickStickersLayout();
        }
    }

    /**
     * Calls onClickWaterMarkLayout on the bound activity for each debounced tap on ll_water_mark.
     */
    public static final class WaterMarkClick extends DebouncingOnClickListener {
        public final ImageEditorActivity target;

        public WaterMarkClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            this.target.onClickWaterMarkLayout();
        }
    }

    /**
     * Calls saveImagePath on the bound activity for each debounced tap on iv_save.
     */
    public static final class SaveClick extends DebouncingOnClickListener {
        public final ImageEditorActivity target;

        public SaveClick(ImageEditorActivity target) {
            this.target = target;
        }

        @Override
        public final void doClick(View view) {
            // saveImagePath runs on the main thread inside the click callback, as every handler
            // here does.
            this.target.saveImagePath();
        }
    }
}
