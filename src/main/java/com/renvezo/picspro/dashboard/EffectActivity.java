/*
 * Lets the user lay one of the listed overlay pictures over the photo whose path arrives in the
 * intent, with an opacity and one of six blend modes, and returns a PNG of the result. onCreate
 * starts two asynchronous loads, each handed this activity: the photo through Glide into
 * EffectBitmapCallback, and the overlay list through a network call into EffectListCallback.
 * Seek-bar changes go to EffectSeekListener. loadEffectImage and setOverlayType change only
 * effectImage, and onClickApply draws mainLayout as it stands at that moment, so the saved image
 * shows the overlay, mode and opacity that were last set.
 */
package com.renvezo.picspro.dashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.EffectAdapter;
import com.renvezo.picspro.adapter.EffectOverlyTypeAdapter;
import com.renvezo.picspro.model.EffectModelClass;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import app.callbacks.EffectLoadListener;
import display.DisplayUtils;
import listeners.SeekListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lays an overlay image from the effect list over the photo, with an opacity and a way of
 * combining it (the overlay type), and returns the composite.
 */
public class EffectActivity extends BaseActivity {
    /**
     * Its laid-out size is what fitBitmapToLayout sets and what onClickApply captures, so the
     * saved PNG has this view's exact pixel size.
     */
    @BindView(R.id.rl_background_recy)
    RelativeLayout mainLayout;
    @BindView(R.id.iv_bg_image)
    ImageView bgImage;
    @BindView(R.id.iv_effect_image)
    ImageView effectImage;
    @BindView(R.id.sb_opacity)
    SeekBar opacitySeekBar;
    @BindView(R.id.tv_seek_progress)
    TextView seekProgress;
    @BindView(R.id.rv_effect)
    RecyclerView effectRecyclerView;
    @BindView(R.id.rv_effect_overly)
    RecyclerView overlyTypeRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.av_banner)
    AdView adView;

    /**
     * overlayTypes and overlayModes are parallel: the label at index i uses the mode at index i.
     * setOverlayType indexes overlayModes by list position, so both arrays must grow together, and
     * a position above 5 throws ArrayIndexOutOfBoundsException.
     */
    public final String[] overlayTypes = {"Normal", "Screen", "Overlay", "Lighten", "Darken", "Add"};
    public final PorterDuff.Mode[] overlayModes = {PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.SCREEN, PorterDuff.Mode.OVERLAY,
            PorterDuff.Mode.LIGHTEN, PorterDuff.Mode.DARKEN, PorterDuff.Mode.ADD};
    /**
     * Selection state for the type list, one entry per label; onCreate sets only index 0 to true,
     * so Normal starts selected.
     */
    public final ArrayList<Boolean> overlayTypeFlags = new ArrayList<>();

    public final ArrayList<EffectModelClass> effectModels = new ArrayList<>();
    public final ArrayList<Boolean> effectFlags = new ArrayList<>();
    public EffectAdapter effectAdapter;

    public ProgressDialog progressDialog;

    /**
     * Set once in onCreate from the screen size. With a 1080 by 1920 screen and dpToPx giving 96
     * and 900, contentWidth is 984 and contentHeight is 1020.
     */
    public int contentWidth;
    public int contentHeight;
    /**
     * Each is a dimension times 9/16 in integer maths, with the fraction dropped: 984 gives 553
     * and 1020 gives 573.
     */
    public int scaledHeightFromWidth;
    public int scaledWidthFromHeight;

    // Scales the bitmap to the given width or height by its longer side and sizes mainLayout to match.
    public static Bitmap fitBitmapToLayout(EffectActivity activity, Bitmap bitmap, int width, int height) {
        // Only the longer side is fitted. A 2000 by 1000 bitmap with width 984 gives height 1000 /
        // (2000 / 984.0) = 492, and a 1000 by 2000 one with height 1020 gives width 510. A square
        // bitmap takes both passed sizes as they are, so it is stretched unless they are equal.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth > bitmapHeight) {
            height = (int) (bitmapHeight / ((float) bitmapWidth / width));
        } else if (bitmapHeight > bitmapWidth) {
            width = (int) (bitmapWidth / ((float) bitmapHeight / height));
        }
        // The cast needs mainLayout's parent to give it MarginLayoutParams, otherwise
        // ClassCastException. Setting the size here keeps the view's box the same size as the
        // scaled bitmap.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        activity.mainLayout.setLayoutParams(layoutParams);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        ButterKnife.bind(this);
        // imagePath is inherited from BaseActivity; without this extra it is null and Glide is
        // given a null model to load.
        imagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);

        // The dialog cannot be cancelled and is shown before the photo load starts. Nothing in
        // this class dismisses it, so the screen stays blocked until code holding this activity
        // does.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The same preview box as the filter screen.
        contentWidth = displaymetrics.widthPixels - DisplayUtils.dpToPx(this, 32.0F);
        contentHeight = displaymetrics.heightPixels - DisplayUtils.dpToPx(this, 300.0F);
        scaledHeightFromWidth = contentWidth * 9 / 16;
        scaledWidthFromHeight = contentHeight * 9 / 16;
        progressDialog.show();
        // The request runs asynchronously: EffectLoadListener is told of success or failure, and
        // EffectBitmapCallback receives the bitmap.
        Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new EffectLoadListener(this))
                .into(new EffectBitmapCallback(this));

        effectAdapter = new EffectAdapter(this);
        effectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectRecyclerView.setAdapter(effectAdapter);
        // The bar is made visible before the call is queued. enqueue returns at once, and
        // EffectListCallback gets the response or failure later.
        progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getContentClient().create(EchoService.class).getEffectData().enqueue(new EffectListCallback(this));

        // Must run before the adapter is built, since the adapter receives this list; for six
        // labels it yields true, false, false, false, false, false.
        for (int i = 0; i < overlayTypes.length; i++) {
            overlayTypeFlags.add(i == 0);
        }
        overlyTypeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        overlyTypeRecyclerView.setAdapter(new EffectOverlyTypeAdapter(this, overlayTypes, overlayTypeFlags));

        // The alpha is twice the progress and wraps above 255, so the bar stops at 100.
        final SeekListener seekListener = new EffectSeekListener(this);
        opacitySeekBar.setMax(100);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekListener.onProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Registering the listener does not report the current position, so this call applies the
        // starting progress once.
        seekListener.onProgress(opacitySeekBar.getProgress());
        loadBannerAd(this.adView);
    }

    /**
     * Shows the overlay image at url over the photo; its opacity and overlay type stay as set.
     */
    public void loadEffectImage(String url) {
        // Made visible here in case the layout starts it hidden. Loading into the same ImageView
        // makes Glide drop any earlier request for it, so only the last chosen overlay appears.
        effectImage.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(effectImage);
    }

    /**
     * Combines the overlay with the photo by overlay type position, on screen and in the saved
     * composite alike.
     */
    public void setOverlayType(int position) {
        Paint paint = new Paint();
        // A software layer drawn with this paint is blended with whatever lies beneath effectImage
        // using the chosen PorterDuff mode; position 0, SRC_OVER, is plain stacking.
        paint.setXfermode(new PorterDuffXfermode(overlayModes[position]));
        effectImage.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
    }

    @OnClick(R.id.rl_apply)
    public void onClickApply() {
        // The timestamp gives each apply its own file in the cache directory, so it does not
        // overwrite the previous one.
        String effectPath = Utiles.getCacheDirectoryPath(this) + "effect" + System.currentTimeMillis() + ".png";
        try (FileOutputStream out = new FileOutputStream(effectPath)) {
            View layout = mainLayout;
            // Needs mainLayout laid out with non-zero width and height. createBitmap throws
            // IllegalArgumentException for zero, and the IOException handler does not catch that.
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layout.draw(canvas);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is only logged; the path is still returned, so the caller may get a
            // missing or partial file.
            Log.d("EffectActivity", "Could not save: " + e.getMessage());
        }
        Intent i = new Intent();
        i.putExtra(StringUtils.IMAGE_PATH, effectPath);
        // The editor matches on request code 100 and reads IMAGE_PATH.
        setResult(100, i);
        finish();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack() {
        // Finishing without setResult gives the caller RESULT_CANCELED and no data, so no new
        // image path comes back.
        finish();
    }
}
