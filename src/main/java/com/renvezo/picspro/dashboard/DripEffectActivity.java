package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.impulsive.zoomimageview.ZoomImageView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.ColorEffectAdapter;
import com.renvezo.picspro.adapter.DripBackgroundAdapter;
import com.renvezo.picspro.adapter.DripBackgroundLayerAdapter;
import com.renvezo.picspro.adapter.DripEffectAdapter;
import com.renvezo.picspro.model.DripBackgroundDataModel;
import com.renvezo.picspro.model.DripBackgroundLayerModel;
import com.renvezo.picspro.model.DripEffectModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.callbacks.DripBitmapTarget;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DripEffectActivity extends BaseActivity {

    // UI Elements
    @BindView(R.id.iv_user_image)
    ZoomImageView userImage;
    @BindView(R.id.iv_bg_image)
    ImageView bgImage;
    @BindView(R.id.iv_shape_image)
    ImageView shapeImage;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_loader_view)
    RelativeLayout loaderView;
    @BindView(R.id.rl_background_recy)
    RelativeLayout mainLayout;
    @BindView(R.id.rl_drip_effect_layout)
    RelativeLayout dripEffectLayout;
    @BindView(R.id.rl_background_layout)
    RelativeLayout backgroundLayout;
    @BindView(R.id.rl_color_effect_layout)
    RelativeLayout colorEffectLayout;
    @BindView(R.id.drip_effect_recyclerview)
    RecyclerView dripEffectRecyclerView;
    @BindView(R.id.bg_tab_layout)
    TabLayout bgTabLayout;
    @BindView(R.id.bg_viewpager)
    ViewPager bgViewPager;
    @BindView(R.id.bn_bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.color_recyclerview)
    RecyclerView colorRecyclerView;
    @BindView(R.id.iv_layer_image)
    ImageView layerImage;
    @BindView(R.id.iv_remove_layer)
    ImageView removeLayerImage;
    @BindView(R.id.layer_recycler_view)
    RecyclerView layerRecyclerView;
    @BindView(R.id.ll_layer_bg_layout)
    LinearLayout layerBgLayout;
    @BindView(R.id.av_banner)
    AdView adView;

    // State Variables
    public Boolean isInitialized = Boolean.FALSE;
    public DripEffectAdapter dripEffectAdapter;
    public DripBackgroundAdapter backgroundAdapter;
    public DripBackgroundLayerAdapter layerAdapter;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public int mainWidth, mainHeight;
    public int scaledHeight;
    public int availableHeight;
    public final ArrayList<Boolean> colorSelections = new ArrayList<>();
    public final ArrayList<Boolean> effectSelections = new ArrayList<>();
    public final ArrayList<Boolean> layerSelections = new ArrayList<>();
    public final ArrayList effectList = new ArrayList<>();
    public final ArrayList<DripBackgroundDataModel> backgroundList = new ArrayList<>();
    public final ArrayList<DripBackgroundLayerModel> layerList = new ArrayList<>();
    public final static int defaultIndex = 0;
    public String inputImagePath = null;
    public String selectedEffect = null;
    public String backgroundFilePath = null;
    public String tempFilePath = null;
    public String mainCapturePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout for this activity
        setContentView(R.layout.activity_drip_effect);

        // Bind the views using Butter Knife
        ButterKnife.bind(this);
        // Indicate that the gallery has been opened
        StringUtils.GALLERY_OPEN = true;

        // Retrieve the image path from the intent
        inputImagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);

        // Set a listener for bottom navigation item selection
        bottomNavigationView.setOnNavigationItemSelectedListener(new DripEffectNavListener(this));

        // Get the display metrics to determine screen dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Calculate the available width and height for the main layout
        int availableWidth = screenWidth - display.DisplayUtils.dpToPx(this, 32.0F);
        // Reserves 300 dp of screen height for the toolbars and panels around the image; on a
        // short screen this can go negative.
        availableHeight = screenHeight - display.DisplayUtils.dpToPx(this, 300.0F);

        // Define main width and height based on a 16:9 aspect ratio
        mainWidth = availableWidth;
        // Height is width * 9 / 16 in integer math, for example 1048 px wide gives 1048 * 9 / 16 =
        // 589 px after truncation.
        mainHeight = availableWidth * 9 / 16;
        // Same 9/16 factor applied to the height left over after the 300 dp reserve, for example
        // 1920 - 825 = 1095 gives 615.
        scaledHeight = availableHeight * 9 / 16;

        // Initialize color selection states
        for (int i = 0; i < Utiles.colorCode.length; i++) {
            colorSelections.add(false);
        }

        // Show the loader view while fetching data
        loaderView.setVisibility(View.VISIBLE);
        // Load the photo, fit it into the preview box and cut the person out
        Glide.with(this).asBitmap().load(inputImagePath).diskCacheStrategy(DiskCacheStrategy.ALL).into(new DripBitmapTarget(this, inputImagePath));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);

        // Set up the RecyclerView for drip effects
        dripEffectAdapter = new DripEffectAdapter(this);
        dripEffectRecyclerView.setLayoutManager(gridLayoutManager);
        dripEffectRecyclerView.setAdapter(dripEffectAdapter);

        // Fetch drip effect data from the server
        fetchDripEffectData();

        // Set up the RecyclerView for color effects
        GridLayoutManager colorGridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        ColorEffectAdapter colorEffectAdapter = new ColorEffectAdapter(this, colorSelections);
        colorRecyclerView.setLayoutManager(colorGridLayoutManager);
        colorRecyclerView.setAdapter(colorEffectAdapter);

        // Set up the RecyclerView for background layers
        GridLayoutManager layerGridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        layerAdapter = new DripBackgroundLayerAdapter(this);
        layerRecyclerView.setLayoutManager(layerGridLayoutManager);
        layerRecyclerView.setAdapter(layerAdapter);

        // Load the banner advertisement
        loadBannerAd(adView);
    }

    // Fit the bitmap into the given size keeping its aspect ratio and size the main layout to match
    public static Bitmap resizeBitmap(DripEffectActivity activity, Bitmap bitmap, int width, int height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The side that meets its bound first is kept and the other follows the bitmap's ratio.
        if (bitmapWidth * height > bitmapHeight * width) {
            // The cast to int truncates, so the derived side can be up to one pixel short.
            height = (int) (bitmapHeight / ((float) bitmapWidth / width));
        } else {
            width = (int) (bitmapWidth / ((float) bitmapHeight / height));
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        activity.mainLayout.setLayoutParams(layoutParams);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A new analyzer is created and stored on each call, replacing any earlier one in
     * segmentationAnalyzer.
     */
    public static void segmentImage(DripEffectActivity activity, Bitmap bitmap) {
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // A null bitmap skips segmentation entirely and only shows a toast; no callbacks are
        // registered.
        if (bitmap != null) {
            MLFrame frame = new MLFrame.Creator()
                    .setBitmap(bitmap)
                    .create();
            Task<MLImageSegmentation> task = activity.segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(new DripSegmentationCallback(activity));
            task.addOnFailureListener(new DripEffectErrorListener(activity));
        } else {
            Toast.makeText(activity, "Please select image", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.iv_cross)
    public void onClickBackIcon() {
        finish();
    }

    @OnClick(R.id.tv_edit)
    public void onClickEdit() {
        // Editing is blocked while the loader covers the screen, so the capture never runs before
        // the image is ready.
        if (loaderView.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, R.string.please_wait, Toast.LENGTH_SHORT).show();
        } else if (isClickAllowed()) {
            // Capture the view as a PNG file
            mainCapturePath = Utiles.getCacheDirectoryPath(this) + System.currentTimeMillis() + ".png";
            try {
                FileOutputStream out = new FileOutputStream(mainCapturePath);
                captureView(mainLayout).compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                Log.d("MainActivity", "File not found: " + e.getMessage());
                return;
            }

            imagePath = mainCapturePath;
            // menuAction 5 is read when the interstitial ad closes, and that handling decides the
            // next screen for imagePath.
            menuAction = 5;
            showInterstitialAd();
        }
    }

    @OnClick(R.id.iv_layer_image)
    public void onClickLayerImage() {
        // The layer panel cannot be opened while a network load shows the progress bar.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        layerBgLayout.setVisibility(View.VISIBLE);
        layerImage.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.iv_remove_layer)
    public void onClickRemoveLayer() {
        layerBgLayout.setVisibility(View.GONE);
        layerImage.setVisibility(View.VISIBLE);
    }

    // Load the background image, then the selected effect to process with it
    public final void loadBackgroundImage(String url) {
        // Kept so that a later effect pick masks this background again
        backgroundFilePath = url;
        Glide.with(this)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DripBitmapCallback(this));
    }


    // Show a specific layout and hide others
    public final void showLayout(RelativeLayout layout) {
        dripEffectLayout.setVisibility(View.GONE);
        backgroundLayout.setVisibility(View.GONE);
        colorEffectLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        // The layer panel is hidden last, whatever layout is passed in, so switching tabs always
        // closes it.
        layerBgLayout.setVisibility(View.GONE);
    }

    @SuppressLint("ResourceAsColor")
    public final void applyColorBackground(int i) {
        // Apply color to the background image
        bgImage.setImageBitmap(null);
        bgImage.setBackgroundColor(getResources().getColor(Utiles.colorCode[i]));

        // Save the background image as a temporary file
        tempFilePath = Utiles.getCacheDirectoryPath(this) + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream out = new FileOutputStream(tempFilePath);
            captureView(bgImage).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            Log.d("MainActivity", "File not found: " + e.getMessage());
        }

        // Load and resize the background image
        Bitmap bgBitmap = BitmapFactory.decodeFile(tempFilePath);
        // Fixed 1042 x 1460 target with filtering off, so the color background has a set pixel
        // size before masking, whatever size the view had on screen.
        Bitmap scaledBgBitmap = Bitmap.createScaledBitmap(bgBitmap, 1042, 1460, false);

        // Overwrite the file with the resized image
        File file = new File(tempFilePath);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            scaledBgBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If the stream could not be opened, fileOutputStream is still null here and this
                // close throws a NullPointerException, which the IOException catch does not
                // handle.
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Update the background file path
        backgroundFilePath = file.getAbsolutePath();

        // Load the selected effect and mask the background with it
        Glide.with(this)
                .asBitmap()
                .load(selectedEffect).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap userBitmap, Transition<? super Bitmap> transition) {
                applyShapeMask(scaledBgBitmap, userBitmap);

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    // Fetch background data from the server
    public final void fetchBackgroundData() {
        progressBar.setVisibility(View.VISIBLE);

        VideoMotionClient.getContentClient()
                .create(EchoService.class)
                .getDripBackgroundData()
                .enqueue(new Callback<ResponseData<ArrayList<DripBackgroundDataModel>>>() {
                    @Override
                    public void onResponse(Call<ResponseData<ArrayList<DripBackgroundDataModel>>> call, Response<ResponseData<ArrayList<DripBackgroundDataModel>>> response) {
                        // An error status (no body) or no categories ends the load as a failure
                        // does. Categories are appended, so a second successful call would
                        // duplicate the list and tabs.
                        if (response.body() == null || response.body().getData().isEmpty()) {
                            progressBar.setVisibility(View.GONE);
                            return;
                        }
                        backgroundList.addAll(response.body().getData());

                        // Add tabs for each background category
                        for (int i = 0; i < backgroundList.size(); i++) {
                            bgTabLayout.addTab(bgTabLayout.newTab().setText(backgroundList.get(i).getName()));
                        }

                        // If not initialized, load layer background data for the first category
                        if (!isInitialized) {
                            String categoryId = String.valueOf(backgroundList.get(defaultIndex).getId());
                            progressBar.setVisibility(View.VISIBLE);
                            // Clears the old layer state before the new request so the adapters
                            // never mix categories.
                            layerList.clear();
                            layerSelections.clear();
                            dripEffectAdapter.notifyDataSetChanged();

                            VideoMotionClient.getContentClient()
                                    .create(EchoService.class)
                                    .getDripBackgroundLayerData(categoryId)
                                    .enqueue(new DripBackgroundCallback(DripEffectActivity.this));


                        }

                        bgTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        bgTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResponseData<ArrayList<DripBackgroundDataModel>>> call, Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    // Fetch drip effect data from the server
    public final void fetchDripEffectData() {
        progressBar.setVisibility(View.VISIBLE);

        VideoMotionClient.getContentClient()
                .create(EchoService.class)
                .getDripEffect()
                .enqueue(new Callback<DripEffectModel>() {
                    @Override
                    public void onResponse(Call<DripEffectModel> call, Response<DripEffectModel> response) {
                        // An error status (no body) or no effects ends the load as a failure does.
                        if (response.body() == null || response.body().getData().isEmpty()) {
                            progressBar.setVisibility(View.GONE);
                            return;
                        }
                        // The list is raw and its entries are cast to String below, so the data
                        // items must be path strings.
                        effectList.addAll(response.body().getData());

                        // Initialize effect selection states
                        for (int i = 0; i < effectList.size(); i++) {
                            // Only the entry at defaultIndex (0) starts out selected, which
                            // matches the default effect picked below.
                            effectSelections.add(i == defaultIndex);
                        }

                        // Set the default effect and fetch background data
                        if (selectedEffect == null) {
                            selectedEffect = (String) effectList.get(defaultIndex);
                            fetchBackgroundData();
                        }

                        dripEffectAdapter.selections = effectSelections;
                        dripEffectAdapter.paths = effectList;
                        dripEffectAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<DripEffectModel> call, Throwable throwable) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The view must already have been laid out; a zero width or height makes createBitmap throw.
     */
    public final Bitmap captureView(View view) {
        // Create a bitmap with the same size as the view
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Create a canvas to draw on the bitmap
        Canvas canvas = new Canvas(bitmap);
        // Lay out the view at its current bounds
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // Draw the view on the canvas
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Paints the background first, then draws the effect bitmap with DST_IN, which keeps the
     * background pixels only where the effect is opaque and scales their alpha by the effect's
     * alpha. The result is sized to the effect bitmap, so any part of the background beyond the
     * effect's width or height is dropped, and a smaller background leaves transparent margins.
     */
    public final void applyShapeMask(Bitmap scaledBgBitmap, Bitmap userBitmap) {
        // Mask the background with the shape of the second bitmap
        Bitmap finalBitmap = Bitmap.createBitmap(userBitmap.getWidth(), userBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(finalBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Set the Xfermode to DST_IN
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // Draw the background image, then the mask over it
        tempCanvas.drawBitmap(scaledBgBitmap, 0.0F, 0.0F, null);
        // The paint carries DST_IN only for this draw; the background above is drawn with a null
        // paint so it lands with normal source-over.
        tempCanvas.drawBitmap(userBitmap, 0.0F, 0.0F, paint);
        paint.setXfermode(null);

        // Set the final bitmap to the shape image view
        shapeImage.setImageBitmap(finalBitmap);
    }

    // Show a specific layer and populate the layer adapter
    public final void showLayer(DripBackgroundLayerModel layerModel, String bgImagePath) {
        // Load the background image
        loadBackgroundImage(bgImagePath);
        layerBgLayout.setVisibility(View.VISIBLE);
        layerImage.setVisibility(View.GONE);
        ArrayList<String> images = new ArrayList<>();
        images.addAll(layerModel.getImages());
        layerAdapter.paths = images;
        layerAdapter.notifyDataSetChanged();
    }
}
