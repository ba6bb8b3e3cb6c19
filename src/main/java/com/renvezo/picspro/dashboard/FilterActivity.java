/*
 * Shows an image whose path comes from the launching intent, previews filters on it and returns
 * the rendered result to the caller. onCreate derives preview limits from the screen size, shows a
 * progress dialog and starts a Glide bitmap load whose listener and target both receive this
 * activity. loadFilters sets up a horizontal filter strip and fills it from a FilterLoadTask on a
 * new thread. applyFilter redraws the preview from a fresh copy of sourceBitmap. Apply saves the
 * preview layout as a PNG in the cache directory and returns its path under result code 100, while
 * back just finishes.
 */
package com.renvezo.picspro.dashboard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.FilterAdapter;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import app.callbacks.FilterLoadListener;
import app.callbacks.FilterLoadTask;
import app.filter.ImageFilter;
import display.DisplayUtils;

import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class FilterActivity extends BaseActivity {
    @BindView(R.id.rl_background_recy)
    RelativeLayout mainLayout;
    @BindView(R.id.iv_bg_image)
    ImageView bgImage;
    @BindView(R.id.rv_filter)
    RecyclerView filterRecyclerView;
    @BindView(R.id.av_banner)
    AdView adView;

    public ArrayList filterList;
    public FilterAdapter filterAdapter;
    public String filterPath;

    /**
     * setCancelable(false) means the back key and outside touches do not dismiss the dialog.
     */
    public ProgressDialog progressDialog;
    public String sourceImagePath;

    /**
     * Set in onCreate from the screen size minus fixed margins.
     */
    public int maxWidth;
    public int maxHeight;

    /**
     * These hold 9/16 of maxWidth and of maxHeight, the height of a 16:9 frame at that width or
     * height.
     */
    public int scaledHeightFromWidth;

    public int scaledHeightFromMaxHeight;

    public final ArrayList<Boolean> selectionStates = new ArrayList<>();

    /**
     * applyFilter copies this on every call, so it must be set before any filter is applied.
     */
    public Bitmap sourceBitmap;

    // Scales the bitmap to the given width or height by its longer side and sizes mainLayout to match.
    public static Bitmap resizeBitmapAndLayout(FilterActivity activity, Bitmap bitmap, int width, int height) {
        // Only the shorter side is recomputed, to keep the aspect ratio. For example, a 2000x1000
        // bitmap with width 1000 gets height 1000/(2000/1000) = 500. A square bitmap matches
        // neither branch and takes both given sizes unchanged.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth > bitmapHeight) {
            height = (int) (bitmapHeight / ((float) bitmapWidth / width));
        } else if (bitmapHeight > bitmapWidth) {
            width = (int) (bitmapWidth / ((float) bitmapHeight / height));
        }
        // The layout gets the same size as the returned bitmap, so the capture in onClickApply has
        // the image's bounds.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        activity.mainLayout.setLayoutParams(layoutParams);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        sourceImagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = 0;
        int screenHeight = 0;
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        // If dpToPx(32) returns 96 on a 1080-pixel-wide screen, maxWidth is 984 and
        // scaledHeightFromWidth is 984*9/16 = 553 after integer division.
        screenWidth -= DisplayUtils.dpToPx(this, 32.0F);
        screenHeight -= DisplayUtils.dpToPx(this, 300.0F);


        maxWidth = screenWidth;
        scaledHeightFromWidth = maxWidth * 9 / 16;
        scaledHeightFromMaxHeight = screenHeight * 9 / 16;
        maxHeight = screenHeight;
        // The dialog is shown before the load starts, so it covers the whole wait.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(sourceImagePath)

                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // With Glide, the request listener is told of success or failure before the target
        // receives the bitmap.
        requestBuilder = requestBuilder
                .listener(new FilterLoadListener(this));

        requestBuilder.into(new FilterBitmapCallback(this));
        loadBannerAd(this.adView);
    }

    public final void applyFilter(ImageFilter imageFilter) {
        // Copying to a mutable ARGB_8888 bitmap makes each filter start from the original image
        // rather than stacking on the one shown before.
        Bitmap copy = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

        bgImage.setImageBitmap(imageFilter.apply(copy));
    }

    public final void loadFilters(Bitmap bitmap) {
        filterList = new ArrayList();
        filterAdapter = new FilterAdapter(this, filterList);

        filterRecyclerView.setLayoutManager(new LinearLayoutManager(FilterActivity.this, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());

        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8.0F,
                getResources().getDisplayMetrics()
        );

        filterRecyclerView.setAdapter(filterAdapter);
        // The task runs on its own new thread with the given bitmap, after the adapter is
        // attached.
        new Thread(new FilterLoadTask(this, bitmap)).start();
    }

    @OnClick(R.id.rl_apply)
    public void onClickApply() {
        // A new file name each time, so the editor never shows an earlier output from its cache.
        filterPath = Utiles.getCacheDirectoryPath(this) + "filter" + System.currentTimeMillis() + ".png";
        FileOutputStream out;
        try {
            out = new FileOutputStream(filterPath);
            View layout = mainLayout;
            // The capture uses the layout's current size, and createBitmap throws if the width or
            // height is zero.
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            layout.layout(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom());
            layout.draw(canvas);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            Log.d("MainActivity", "File not found: " + e.getMessage());
            return;
        }
        Intent i = new Intent();
        i.putExtra(StringUtils.IMAGE_PATH, filterPath);
        // The caller reads the PNG path from the IMAGE_PATH extra under result code 100.
        setResult(100, i);
        finish();
    }

    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

}
