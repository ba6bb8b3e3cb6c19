/*
 * Neon-effect editor screen: it loads the picked image through Glide into a segmentation callback,
 * fetches neon categories from the server into scrollable tabs and sizes the preview container
 * mainLayout from the screen size. showLayout switches which of the neon, background and color
 * panels is visible, and the color panel gets one selection flag per color code. The edit button
 * renders mainLayout into a PNG in the cache directory and, on success, stores its path before
 * showing an interstitial ad. Several image views and a touch-point list are static, so they are
 * shared across instances.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.ColorEffectAdapter;
import com.renvezo.picspro.adapter.NeonBackgroundCategoryAdapter;
import com.renvezo.picspro.adapter.NeonSubCategoryAdapter;
import com.renvezo.picspro.model.NameOfCategory;
import com.renvezo.picspro.model.NeonBackgroundDataModel;
import com.renvezo.picspro.model.NeonEffectModel;
import com.renvezo.picspro.neonview.utils.CustomBrush;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import app.callbacks.SegmentationStartCallback;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import listeners.BrushTouchListener;
import listeners.ColorEffectListener;
import display.DisplayUtils;

public class NeonEffectActivity extends BaseActivity {
    /**
     * Static, so every instance and other classes share this one list.
     */
    public static final ArrayList<PointF> touchPoints = new ArrayList<>();
    /**
     * These static view references are reassigned in each onCreate, so they hold the views of the
     * most recently created instance.
     */
    public static ImageView maskImageView;
    public static ImageView frontSpiralView;
    public static ImageView originalBackView;
    public static ImageView backSpiralView;
    public static int maxWidth;
    public static int maxHeight;
    /**
     * Guards the first-category effect request in loadNeonCategories; it starts false.
     */
    public boolean isBackgroundLoaded = false;
    public boolean isNeonLoaded = false;
    /**
     * All four are set once in onCreate: layoutWidth and layoutHeight are the screen size minus
     * fixed dp margins, and previewWidth and previewHeight are 9/16 of each.
     */
    public int layoutHeight;
    public int previewHeight;
    public int previewWidth;
    public int layoutWidth;
    @BindView(R.id.av_banner)
    AdView adView;
    @BindView(R.id.tab_sticker_data)
    TabLayout neonTabLayout;
    @BindView(R.id.tab_background_data)
    TabLayout backgroundTabLayout;
    @BindView(R.id.viewpager_sticker_data)
    ViewPager neonViewPager;
    @BindView(R.id.viewpager_background_data)
    ViewPager backgroundViewPager;
    @BindView(R.id.ll_backgrund_layout)
    LinearLayout backgroundLayout;
    @BindView(R.id.ll_neon_layout)
    LinearLayout neonLayout;
    @BindView(R.id.rl_background_recy)
    RelativeLayout mainLayout;
    @BindView(R.id.bn_bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_color)
    LinearLayout colorLayout;
    @BindView(R.id.color_recyclerview)
    RecyclerView colorRecyclerView;
    @BindView(R.id.rl_loader_view)
    RelativeLayout loaderView;
    public Bitmap backgroundBitmap;
    public Bitmap sourceBitmap;

    public final ArrayList<NameOfCategory> categoryNames = new ArrayList<>();
    public final ArrayList<NeonBackgroundDataModel> backgroundModels = new ArrayList<>();

    public NeonBackgroundCategoryAdapter backgroundCategoryAdapter;
    public Bitmap stickerBitmap;
    public final ArrayList<NameOfCategory> neonCategoryNames = new ArrayList<>();
    public final ArrayList<NeonEffectModel> neonEffectModels = new ArrayList<>();
    public ColorEffectListener colorAdapterHelper;
    public String outputPath;
    /**
     * One flag per entry of Utiles.colorCode, filled with false in onCreate and passed to the
     * ColorEffectAdapter.
     */
    public final ArrayList<Boolean> colorSelected = new ArrayList<>();

    public NeonSubCategoryAdapter subCategoryAdapter;
    public Bitmap maskBitmap;
    public Bitmap previewBitmap;
    public Bitmap resultBitmap;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public CustomBrush brushView;
    public String inputImagePath = null;

    // Scales the bitmap to fit the given bounds keeping its aspect ratio and resizes the preview layout to match.
    public static Bitmap resizeBitmap(NeonEffectActivity activity, Bitmap bitmap, int width, int height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The side that meets its bound first is kept and the other follows the bitmap's ratio.
        if (bitmapWidth * height > bitmapHeight * width) {
            // Example: a 1000x500 bitmap in 600x600 bounds gives 1000*600 > 500*600, so height
            // becomes (int)(500 / (1000/600f)) = 300 and the result is 600x300.
            height = (int) (bitmapHeight / ((float) bitmapWidth / width));
        } else {
            // Equal ratios also take this branch; a 500x1000 bitmap in 600x600 bounds gives width
            // (int)(500 / (1000/600f)) = 300.
            width = (int) (bitmapWidth / ((float) bitmapHeight / height));
        }
        // mainLayout's parameters must be MarginLayoutParams or this cast throws
        // ClassCastException; the container takes the same size as the returned bitmap.
        ViewGroup.MarginLayoutParams fl = (ViewGroup.MarginLayoutParams)
                activity.mainLayout.getLayoutParams();
        fl.width = width;
        fl.height = height;
        activity.mainLayout.setLayoutParams(fl);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neon_effect);
        ButterKnife.bind(this);
        // A VM policy built with no detections replaces whatever policy was active, so no VM-level
        // StrictMode checks run for the process.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(vmPolicy);
        StringUtils.GALLERY_OPEN = true;
        inputImagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int hight = displayMetrics.heightPixels;
        width = width - DisplayUtils.dpToPx(this, 32.0F);
        hight = hight - DisplayUtils.dpToPx(this, 300.0F);
        layoutWidth = width;
        // Multiplying before dividing keeps precision in integer math: width 984 gives 9*984/16 =
        // 553, where 984/16*9 would give 549.
        previewWidth = 9 * width / 16;
        previewHeight = 9 * hight / 16;
        layoutHeight = hight;

        bottomNavigationView.setOnNavigationItemSelectedListener(new NeonNavigationListener(this));

        brushView = findViewById(R.id.brushview);
        originalBackView = (ImageView) findViewById(R.id.imageOriginalBack);
        maskImageView = (ImageView) findViewById(R.id.imageMask);
        ImageView leftView = (ImageView) findViewById(R.id.left);
        ImageView rightView = (ImageView) findViewById(R.id.right);
        frontSpiralView = (ImageView) findViewById(R.id.front_spiral);
        backSpiralView = (ImageView) findViewById(R.id.back_spiral);
        backSpiralView.setOnTouchListener(new BrushTouchListener());
        // Segmentation starts once the views are looked up, since a cached image is delivered at
        // once.
        callApiForImageSegmentation(inputImagePath);
        for (int i = 0; i < Utiles.colorCode.length; i++) {
            colorSelected.add(false);
        }
        ViewGroup.MarginLayoutParams fl = (ViewGroup.MarginLayoutParams)
                mainLayout.getLayoutParams();
        // The width is previewHeight, which is 9/16 of layoutHeight, so the container starts as a
        // 9:16 box; layoutHeight 1440 gives 810x1440.
        fl.width = previewHeight;
        fl.height = layoutHeight;
        mainLayout.setLayoutParams(fl);
        GridLayoutManager colorGridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        ColorEffectAdapter colorEffectAdapter = new ColorEffectAdapter(this, colorSelected);
        colorRecyclerView.setLayoutManager(colorGridLayoutManager);
        colorRecyclerView.setAdapter(colorEffectAdapter);
        loadNeonCategories();
        loadBannerAd(adView);
    }

    /**
     * Requests the category list asynchronously; Retrofit runs onResponse or onFailure later on
     * the main thread, after onCreate has returned.
     */
    public final void loadNeonCategories() {
        progressBar.setVisibility(View.VISIBLE);
        // The tabs are filled from the server; the progress bar is hidden here only when that
        // load fails or brings no categories.
        VideoMotionClient.getContentClient().create(EchoService.class).getNeonCategoryName().enqueue(new Callback<ResponseData<ArrayList<NameOfCategory>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<NameOfCategory>>> call, Response<ResponseData<ArrayList<NameOfCategory>>> response) {
                // An error status (no body), no data or no categories ends the load as a failure
                // does.
                if (response.body() == null || response.body().getData() == null || response.body().getData().isEmpty()) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // neonCategoryNames is appended to, not replaced, and every entry in it gets a
                // tab.
                neonCategoryNames.addAll(response.body().getData());
                neonTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                for(int i = 0; i < neonCategoryNames.size(); i++) {
                    NameOfCategory category = neonCategoryNames.get(i);
                    TabLayout.Tab tab = neonTabLayout.newTab();
                    tab.setText(category.getName());
                    neonTabLayout.addTab(tab);
                }
                // get(0) cannot fail here because the empty case returned above.
                if (!isNeonLoaded) {
                    // Only the first category's effects are loaded up front.
                    VideoMotionClient.getContentClient().create(EchoService.class).getNeonEffectList(String.valueOf(neonCategoryNames.get(0).getId())).enqueue(new NeonEffectFirstLoadCallback(NeonEffectActivity.this));
                }
                neonTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<NameOfCategory>>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("ERROR+++", String.valueOf(t));
            }
        });
    }

    /**
     * Hides the neon, background and color panels, then shows the given one; showing it last keeps
     * it visible when it is one of those three.
     */
    public final void showLayout(LinearLayout layout) {
        neonLayout.setVisibility(View.GONE);
        backgroundLayout.setVisibility(View.GONE);
        colorLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the image at the given path as a bitmap through Glide, caching both source and
     * transformed data on disk, and delivers it to SegmentationStartCallback; the loader view is
     * shown first and is not hidden here.
     */
    private void callApiForImageSegmentation(String str) {
        showLoader();
        Glide.with(this).asBitmap().load(str)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SegmentationStartCallback(this));

    }

    public final void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.rl_edit_view)
    public void onclickEditView() {

        if (isClickAllowed()) {

            // The millisecond timestamp gives each export a distinct file name in the cache
            // directory unless two exports land in the same millisecond.
            outputPath = Utiles.getCacheDirectoryPath(this) + System.currentTimeMillis() + ".png";
            try {
                FileOutputStream out = new FileOutputStream(outputPath);
                View view = mainLayout;
                // mainLayout must already be laid out: a zero width or height makes createBitmap
                // throw IllegalArgumentException, which is not the IOException caught below.
                int width = view.getWidth();
                int height = view.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Laying the view out at its current bounds before drawing renders it into the
                // bitmap at its on-screen size.
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                view.draw(canvas);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException error) {
                Log.d("MainActivity", "File not found: " + error.getMessage());
                return;
            }
            imagePath = outputPath;
            menuAction = 5;
            showInterstitialAd();
        }
    }

    // Keeps the preview at a 1042:1460 aspect ratio for the current layout height.
    @SuppressLint("ResourceAsColor")
    public final void applyBackgroundColor(int position) {
        // Clearing the drawable lets the background color fill the view; position indexes
        // Utiles.colorCode and must be within its bounds.
        originalBackView.setImageDrawable(null);
        originalBackView.setBackgroundColor(getResources().getColor(Utiles.colorCode[position]));
        int hight = layoutHeight;
        // Example: layoutHeight 730 gives ratio 1460/730 = 2.0 and width 1042/2.0 = 521, so the
        // preview becomes 521x730.
        float ratio = (float) 1460 / hight;
        int reqWidth = (int) (1042 / ratio);
        ViewGroup.MarginLayoutParams fl = (ViewGroup.MarginLayoutParams)
                mainLayout.getLayoutParams();
        fl.width = (int) (reqWidth);
        fl.height = layoutHeight;
        mainLayout.setLayoutParams(fl);
    }

}
