/*
 * Composes a photo from the device with a downloaded background or a two-layer template, and saves
 * the composed view as a PNG. onCreate picks the mode from the static StringUtils image fields and
 * sizes the landscape and portrait target boxes from the screen. It then starts Glide loads, or an
 * HMS ML Kit image segmentation of the picked photo. Category tabs come from Retrofit calls, and
 * selectItem either reuses an unpacked item folder or downloads and unzips one. loadImagesFromDir
 * then passes the paths it finds to the Glide loaders, which share isBackgroundMode, bgImagePath
 * and topImagePath and need the box sizes computed in onCreate.
 */
package com.renvezo.picspro.dashboard;

import app.callbacks.AutoCutDoneListener;
import app.callbacks.AutoCutLoadListener;
import app.callbacks.CutoutFailureListener;
import display.DisplayUtils;
import pager.GalleryPagerAdapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.impulsive.zoomimageview.ZoomImageView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.AutoCutBackGroundCategoryAdapter;
import com.renvezo.picspro.adapter.AutoCutTemplateAdapter;
import com.renvezo.picspro.adapter.GalleryImageListAdapter;
import com.renvezo.picspro.model.AlbumFile;
import com.renvezo.picspro.model.AlbumFolder;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.model.NameOfCategory;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.ResponseData;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.utils.ImageFetcher;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;
import com.renvezo.picspro.utils.ZipFileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import download.DownloadListener;
import download.DownloadRequest;
import download.FileDownloader;
import download.OkHttpTransport;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageAutoCutActivity extends BaseActivity {
    /**
     * Used both as the index of the first category or album folder and as the substring start when
     * a file extension is trimmed.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced by a new analyzer on every analyseImage call.
     */
    public MLImageSegmentationAnalyzer analyzer;
    @BindView(R.id.av_banner)
    AdView adView;

    @BindView(R.id.iv_user_image)
    ZoomImageView userImage;
    @BindView(R.id.iv_upper_image)
    ImageView upperImage;
    @BindView(R.id.iv_bg_image)
    ImageView bgImage;

    @BindView(R.id.rl_bg_image_layout)
    RelativeLayout layoutBackground;
    @BindView(R.id.rl_gallery_layout)
    RelativeLayout layoutGallery;
    @BindView(R.id.rl_three_layout)
    RelativeLayout layoutTemplate;
    @BindView(R.id.rl_background_recy)
    RelativeLayout mainLayout;
    @BindView(R.id.rl_loader_view)
    RelativeLayout loaderLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.bg_tab_layout)
    TabLayout bgTabLayout;
    @BindView(R.id.gallery_tab_layout)
    TabLayout galleryTabLayout;
    @BindView(R.id.three_layer_tab_layout)
    TabLayout threeLayerTabLayout;

    @BindView(R.id.bg_viewpager)
    ViewPager bgViewPager;
    @BindView(R.id.gallery_viewpager)
    ViewPager galleryViewPager;
    @BindView(R.id.three_layer_viewpager)
    ViewPager threeLayerViewPager;
    /**
     * Target box sizes for non-square images, set once in onCreate and passed to
     * scaleBitmapToLayout by the loaders; they are 0 until onCreate computes them.
     */
    public int landscapeWidth;
    public int landscapeHeight;
    public int portraitWidth;
    public int portraitHeight;
    /**
     * Path of the last PNG written by onClickEditLayout; each save names its file from the current
     * time in milliseconds.
     */
    public String outputFilePath;

    @BindView(R.id.ll_background_layout)
    LinearLayout backgroundLayout;
    @BindView(R.id.ll_gallery_layout)
    LinearLayout galleryLayout;
    @BindView(R.id.ll_three_layer_layout)
    LinearLayout threeLayerLayout;

    @BindView(R.id.tv_background)
    TextView backgroundText;
    @BindView(R.id.tv_gallery)
    TextView galleryText;
    @BindView(R.id.tv_three_layer)
    TextView threeLayerText;

    public AutoCutBackGroundCategoryAdapter backgroundCategoryAdapter;
    public AutoCutTemplateAdapter templateAdapter;

    /**
     * Full-resolution decode of the intent's image path; it is null when decoding failed, and
     * analyseImage then reports that instead of segmenting.
     */
    public Bitmap sourceBitmap;

    /**
     * Built in onCreate with three worker threads over an OkHttp transport; downloadAndUnzip
     * queues its requests here.
     */
    public FileDownloader downloadManager;

    /**
     * Filled by the category responses; an empty list is what makes a tab tap fetch again.
     */
    public final ArrayList<NameOfCategory> backgroundCategories = new ArrayList<>();
    public final ArrayList<NameOfCategory> templateCategories = new ArrayList<>();


    public ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
    public ArrayList<AlbumFile> albumFiles = new ArrayList<>();
    /**
     * Checked before the item list of the first category is requested.
     */
    public boolean backgroundListLoaded = false;
    public boolean templateListLoaded = false;
    /**
     * Chooses between single-background and back-plus-top template handling in loadImagesFromDir;
     * set in onCreate and overwritten by each selectItem call.
     */
    public boolean isBackgroundMode = false;
    /**
     * Paths handed from onCreate or loadImagesFromDir to the Glide loaders. They keep their last
     * value, so a later template folder that lacks a file reuses the previous item's path.
     */
    public String bgImagePath;
    public String topImagePath;
    public String itemId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_auto_cut);
        ButterKnife.bind(this);
        StringUtils.GALLERY_OPEN = true;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        FileDownloader.Builder downloaderBuilder = new FileDownloader.Builder();
        downloaderBuilder.context = this;
        downloaderBuilder.transport = new OkHttpTransport(okHttpClient);
        downloaderBuilder.threadCount = 3;
        downloadManager = new FileDownloader(downloaderBuilder);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        // The usable area leaves 32 dp of width and 300 dp of height for margins and controls. For
        // example, on a 1080 by 2340 pixel screen where 32 dp is 96 px and 300 dp is 900 px,
        // targetWidth is 984 and targetHeight is 1440.
        int targetWidth = deviceWidth - DisplayUtils.dpToPx(this, 32.0F);
        int targetHeight = deviceHeight - DisplayUtils.dpToPx(this, 300.0F);
        landscapeWidth = targetWidth;
        // Both boxes are 16:9 in their orientation and use integer division. The example gives a
        // 984 by 553 landscape box (984 * 9 / 16 = 553.5, truncated) and an 810 by 1440 portrait
        // box.
        landscapeHeight = (targetWidth * 9) / 16;
        portraitWidth = (targetHeight * 9) / 16;
        portraitHeight = targetHeight;

        // The three checks are separate ifs, not else-ifs. With no static image set, all three
        // tabs show and the intent's photo is segmented at once. If BG_IMAGE and both template
        // paths are set, both loads start and the last block leaves isBackgroundMode false. If
        // only one of BACK_IMAGE and TOP_IMAGE is set, no block runs, so isBackgroundMode stays
        // false and only template categories are fetched.
        if (StringUtils.BG_IMAGE == null && StringUtils.BACK_IMAGE == null && StringUtils.TOP_IMAGE == null) {
            isBackgroundMode = true;

            layoutBackground.setVisibility(View.VISIBLE);
            layoutGallery.setVisibility(View.VISIBLE);
            layoutTemplate.setVisibility(View.VISIBLE);

            decodeSourceImage();
        }

        if (StringUtils.BG_IMAGE != null) {
            isBackgroundMode = true;

            layoutBackground.setVisibility(View.VISIBLE);
            layoutGallery.setVisibility(View.VISIBLE);
            layoutTemplate.setVisibility(View.GONE);

            bgImagePath = StringUtils.BG_IMAGE;

            showLoader();

            RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                    .asBitmap()
                    .load(bgImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new AutoCutLoadListener(this));

            requestBuilder.into(new BackgroundBitmapCallback(this));
        }

        if (StringUtils.BACK_IMAGE != null && StringUtils.TOP_IMAGE != null) {
            isBackgroundMode = false;

            layoutBackground.setVisibility(View.GONE);
            layoutGallery.setVisibility(View.GONE);
            layoutTemplate.setVisibility(View.VISIBLE);

            bgImagePath = StringUtils.BACK_IMAGE;
            topImagePath = StringUtils.TOP_IMAGE;

            showLoader();

            RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                    .asBitmap()
                    .load(topImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new AutoCutDoneListener(this));

            requestBuilder.into(new UpperImageBitmapCallback(this, bgImagePath));
        }

        // Only the category list for the active mode is fetched here; the other list is fetched
        // when its tab is tapped while that list is empty.
        if (isBackgroundMode) {
            fetchBackgroundCategories();
        } else {
            selectTab(threeLayerLayout, threeLayerText);
            fetchTemplateCategories();
        }

        loadBannerAd(adView);

    }

    /**
     * Reads the photo path from the launching intent. BitmapFactory.decodeFile returns null rather
     * than throwing when the file can't be decoded, so that case reaches the null branch of
     * analyseImage, and the catch handles only other exceptions.
     */
    public final void decodeSourceImage() {
        try {
            String imagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);
            sourceBitmap = BitmapFactory.decodeFile(imagePath);

            analyseImage();
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_bitmap, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loader before analysis; the success and failure callbacks are expected to hide it.
     * When the bitmap is null a toast is shown and the loader is hidden here.
     */
    public final void analyseImage() {

        showLoader();

        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(0)
                .create();
        // Each call builds a fresh analyzer and replaces the field, so only the latest one stays
        // referenced here.
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        if (sourceBitmap != null) {
            MLFrame frame = new MLFrame.Creator().setBitmap(sourceBitmap).create();
            // Analysis is asynchronous: this method returns before any result, and the two
            // listeners attached below receive the outcome.
            Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(frame);

            task.addOnSuccessListener(new AutoCutSegmentationCallback(this));
            task.addOnFailureListener(new CutoutFailureListener(this));
        } else {
            Toast.makeText(this, "Please select image", Toast.LENGTH_SHORT).show();
            hideLoader();
        }
    }

    @OnClick(R.id.rl_bg_image_layout)
    public void onClickBgImageLayout() {
        selectTab(backgroundLayout, backgroundText);

        backgroundLayout.setVisibility(View.VISIBLE);

        // Fetches only while the list is empty, so a tap after a failed or bodiless response
        // retries, while a tap after success reuses the tabs already built.
        if (backgroundCategories.size() == 0) {
            fetchBackgroundCategories();
        }
    }

    /**
     * Album data is read through ImageFetcher synchronously on the click, on the main thread, the
     * first time the gallery opens.
     */
    @OnClick(R.id.rl_gallery_layout)
    public void onClickGalleryLayout() {
        selectTab(galleryLayout, galleryText);


        // The gallery is built only on first open.
        if (albumFiles.size() == 0) {
            GalleryImageListAdapter listAdapter = new GalleryImageListAdapter(this);

            ImageFetcher imageFetcher = new ImageFetcher();
            albumFolders = imageFetcher.getAllImage(this);
            galleryTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            // One tab per album folder, in the order ImageFetcher returns them; the pager adapter
            // gets the same count, so tabs and pages match one to one.
            for (int i = 0; i < albumFolders.size(); i++) {
                TabLayout.Tab tab = galleryTabLayout.newTab();
                tab.setText(albumFolders.get(i).getName());
                galleryTabLayout.addTab(tab);
            }

            galleryTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Needs at least one folder, since get on an empty list throws
            // IndexOutOfBoundsException. If the first folder has no files, albumFiles stays empty,
            // so the next tap runs this block again and adds the tabs a second time.
            albumFiles = albumFolders.get(DEFAULT_VALUE).getAlbumFiles();
            listAdapter.images = albumFiles;
            listAdapter.notifyDataSetChanged();

            GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), galleryTabLayout.getTabCount(), listAdapter);
            galleryViewPager.setAdapter(pagerAdapter);
            // TabLayoutOnPageChangeListener moves the tab indicator when the pager is swiped.
            galleryViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(galleryTabLayout));

            galleryTabLayout.addOnTabSelectedListener(new GalleryTabSelectedListener(this, listAdapter));
        }
    }

    @OnClick(R.id.rl_three_layout)
    public void onClickThreeLayerLayout() {
        selectTab(threeLayerLayout, threeLayerText);

        // As with backgrounds, only an empty list triggers a fetch.
        if (templateCategories.size() == 0) {
            fetchTemplateCategories();
        }

    }


    /**
     * Requests the background category names, builds one tab per category, then requests the items
     * of the first category. The progress bar is shown before the call and hidden in this method
     * only on the failure and empty-body paths.
     */
    public final void fetchBackgroundCategories() {
        progressBar.setVisibility(View.VISIBLE);

        Call<ResponseData<ArrayList<NameOfCategory>>> call;
        call = VideoMotionClient.getContentClient().create(EchoService.class).getNameBackgroundData();

        Callback<ResponseData<ArrayList<NameOfCategory>>> categoriesCallback = new Callback<ResponseData<ArrayList<NameOfCategory>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<NameOfCategory>>> call, Response<ResponseData<ArrayList<NameOfCategory>>>
                    response) {
                // response.body() is null for non-2xx responses, handled like a failure. Tabs are
                // appended, not replaced, so a second successful fetch duplicates them.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                // The data list must be non-null and non-empty, because the first category is read
                // below with get(DEFAULT_VALUE), which throws on an empty list.
                backgroundCategories.addAll(response.body().getData());

                for (int i = 0; i < backgroundCategories.size(); i++) {
                    TabLayout.Tab tab = bgTabLayout.newTab();
                    tab.setText(backgroundCategories.get(i).getName());
                    bgTabLayout.addTab(tab);
                }

                // The numeric category id is sent as a string; for a category with id 7 the
                // request is getBackgroundDataList("7"), and BackgroundCategoryCallback receives
                // the reply.
                if (!backgroundListLoaded) {
                    String categoryId = String.valueOf(backgroundCategories.get(DEFAULT_VALUE).getId());
                    progressBar.setVisibility(View.VISIBLE);
                    VideoMotionClient.getContentClient().create(EchoService.class).getBackgroundDataList(categoryId)
                            .enqueue(new BackgroundCategoryCallback(ImageAutoCutActivity.this));
                }

                bgTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                bgTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<NameOfCategory>>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        };
        call.enqueue(categoriesCallback);
    }


    /**
     * Fits a bitmap inside a target box keeping its aspect ratio, resizes mainLayout to the result
     * and returns a scaled copy. The ratio is the larger of the two source-to-target ratios, so
     * the tighter side fills its target and the other falls short. Example: a 2000 by 1000 image
     * into a 984 by 553 box gives ratios 2.03 and 1.81, and dividing by 2.03 yields 984 by 492. A
     * smaller image is scaled up, since the ratio can be below 1.
     */
    public static Bitmap scaleBitmapToLayout(ImageAutoCutActivity activity, Bitmap sourceBitmap, int targetWidth, int targetHeight) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();

        int finalWidth = targetWidth;
        int finalHeight = targetHeight;

        // Both branches compute the same maximum. A square source matches neither, keeps the
        // target size unchanged and is stretched unless the box is square, which is why the
        // callers send square images down a separate path.
        if (width > height) {
            float ratio = Math.max((float) width / targetWidth, (float) height / targetHeight);
            finalWidth = (int) (width / ratio);
            finalHeight = (int) (height / ratio);
        } else if (height > width) {
            float ratio = Math.max((float) height / targetHeight, (float) width / targetWidth);
            finalWidth = (int) (width / ratio);
            finalHeight = (int) (height / ratio);
        }

        // Casts to MarginLayoutParams, so mainLayout's parameters must be of that type or a
        // subclass; the RelativeLayout.LayoutParams installed by setMainLayoutSize are.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();
        layoutParams.width = finalWidth;
        layoutParams.height = finalHeight;
        activity.mainLayout.setLayoutParams(layoutParams);

        // Filtering is on; the source bitmap is not recycled here.
        return Bitmap.createScaledBitmap(sourceBitmap, finalWidth, finalHeight, true);
    }

    /**
     * Loads a background into bgImage and sizes mainLayout from it; the loader is hidden when the
     * load fails or after the image is placed.
     */
    public final void loadBackgroundBitmap(String backgroundPath) {
        showLoader();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(backgroundPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    // Returning false from either listener method lets Glide go on to the target's
                    // own callbacks; the listener only adds hiding the loader on failure.
                    @Override
                    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                        hideLoader();
                        return false;
                    }
                });

        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int deviceWidth = getResources().getDisplayMetrics().widthPixels;

                // A square image gets a square box of screen width minus 40 raw pixels, centred
                // horizontally; on a 1080 px screen that is 1040 by 1040. A non-square image is
                // fitted to the landscape or portrait box from onCreate.
                if (width == height) {
                    deviceWidth = deviceWidth - 40;
                    setMainLayoutSize(deviceWidth, deviceWidth);
                    bgImage.setImageBitmap(resource);
                    hideLoader();
                } else {
                    if (width > height) {
                        bgImage.setImageBitmap(scaleBitmapToLayout(ImageAutoCutActivity.this, resource, landscapeWidth, landscapeHeight));
                    } else {
                        bgImage.setImageBitmap(scaleBitmapToLayout(ImageAutoCutActivity.this, resource, portraitWidth, portraitHeight));
                    }

                    hideLoader();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    // Shows the background and then cuts out the person from the picked image
    public final void loadBackgroundAndCutout(String backgroundPath) {
        showLoader();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(backgroundPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                        hideLoader();
                        return false;
                    }
                });

        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int deviceWidth = getResources().getDisplayMetrics().widthPixels;

                // In both branches segmentation starts only after bgImage is set and mainLayout
                // resized; the loader stays visible because analyseImage shows it again.
                if (width == height) {
                    deviceWidth = deviceWidth - 40;
                    setMainLayoutSize(deviceWidth, deviceWidth);
                    bgImage.setImageBitmap(resource);
                    decodeSourceImage();
                } else {
                    if (width > height) {
                        bgImage.setImageBitmap(scaleBitmapToLayout(ImageAutoCutActivity.this, resource, landscapeWidth, landscapeHeight));
                    } else {
                        bgImage.setImageBitmap(scaleBitmapToLayout(ImageAutoCutActivity.this, resource, portraitWidth, portraitHeight));
                    }

                    decodeSourceImage();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Follows the same flow as fetchBackgroundCategories for template categories. The difference
     * is that a successful response hides the progress bar at its end, right after the first
     * category's item request is queued.
     */
    public final void fetchTemplateCategories() {
        progressBar.setVisibility(View.VISIBLE);

        Call<ResponseData<ArrayList<NameOfCategory>>> call;
        call = VideoMotionClient.getContentClient().create(EchoService.class).getNameTemplateData();

        Callback<ResponseData<ArrayList<NameOfCategory>>> categoriesCallback = new Callback<ResponseData<ArrayList<NameOfCategory>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<NameOfCategory>>> call, Response<ResponseData<ArrayList<NameOfCategory>>>
                    response) {
                // Tabs are appended to any already present, so repeated successful fetches
                // duplicate them. A non-2xx response has no body and is handled like a failure.
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                templateCategories.addAll(response.body().getData());

                threeLayerTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                threeLayerTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

                for (int i = 0; i < templateCategories.size(); i++) {
                    TabLayout.Tab tab = threeLayerTabLayout.newTab();
                    tab.setText(templateCategories.get(i).getName());
                    threeLayerTabLayout.addTab(tab);
                }

                // TemplateCallback receives the items of the first category; as with backgrounds,
                // an empty category list throws at get(DEFAULT_VALUE).
                if (!templateListLoaded) {
                    String categoryId = String.valueOf(templateCategories.get(DEFAULT_VALUE).getId());
                    progressBar.setVisibility(View.VISIBLE);
                    VideoMotionClient.getContentClient().create(EchoService.class).getTemplateDataList(categoryId)
                            .enqueue(new TemplateCallback(ImageAutoCutActivity.this));
                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<NameOfCategory>>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        };
        call.enqueue(categoriesCallback);
    }

    /**
     * Replaces mainLayout's parameters outright, so any margins or rules set earlier are dropped;
     * CENTER_HORIZONTAL takes effect only inside a RelativeLayout parent.
     */
    public final void setMainLayoutSize(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.setLayoutParams(layoutParams);
    }

    public final ArrayList<MainScreenSubTemplateBackgroundData> backgroundItems = new ArrayList<>();
    public final ArrayList<MainScreenSubTemplateBackgroundData> templateItems = new ArrayList<>();

    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

    /**
     * Hides all three panels and greys all three labels, then shows one panel and colours its
     * label blue, so exactly one panel is open afterwards.
     */
    public final void selectTab(LinearLayout ll, TextView tv) {
        backgroundLayout.setVisibility(View.GONE);
        galleryLayout.setVisibility(View.GONE);
        threeLayerLayout.setVisibility(View.GONE);

        ll.setVisibility(View.VISIBLE);

        galleryText.setTextColor(getResources().getColor(R.color.grey));
        backgroundText.setTextColor(getResources().getColor(R.color.grey));
        threeLayerText.setTextColor(getResources().getColor(R.color.grey));

        tv.setTextColor(getResources().getColor(R.color.blue));
    }

    public final void showLoader() {
        loaderLayout.setVisibility(View.VISIBLE);
    }

    public final void hideLoader() {
        loaderLayout.setVisibility(View.GONE);
    }

    /**
     * Renders mainLayout as currently drawn into a PNG file in the cache directory.
     */
    @OnClick(R.id.rl_edit_view)
    public void onClickEditLayout() {
        if (isClickAllowed()) {
            // The file name is the current epoch milliseconds plus ".png", so saves made in
            // different milliseconds don't overwrite each other.
            outputFilePath = Utiles.getCacheDirectoryPath(this) + System.currentTimeMillis() + ".png";

            try {
                FileOutputStream outputStream = new FileOutputStream(outputFilePath);

                View layout = mainLayout;
                // The bitmap takes mainLayout's current size, so the view must already be laid out
                // with non-zero width and height; createBitmap rejects zero dimensions.
                Bitmap viewBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(viewBitmap);

                int left = layout.getLeft();
                int top = layout.getTop();
                int right = layout.getRight();
                int bottom = layout.getBottom();

                // Passing the view's own bounds to layout() keeps its position while forcing a
                // layout pass before it draws onto the canvas.
                layout.layout(left, top, right, bottom);
                layout.draw(canvas);

                // PNG is lossless, so the quality value 100 has no effect on the output.
                viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();

            } catch (IOException exception) {
                Log.d("MainActivity", "File not found: " + exception.getMessage());
                // Returning here skips the path hand-off and the ad, so nothing further happens
                // after a failed write.
                return;
            }

            // The path and action are stored before the ad, because the next screen opens once the
            // interstitial finishes.
            imagePath = outputFilePath;
            menuAction = 5;
            showInterstitialAd();
        }
    }

    /**
     * Loads the top layer into upperImage and, once it is placed, starts loading the background.
     */
    public final void loadUpperImage(String backgroundPath, String topPath) {
        showLoader();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap()
                .load(topPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
                        hideLoader();
                        return false;
                    }
                });

        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int deviceWidth = getResources().getDisplayMetrics().widthPixels;

                if (width == height) {
                    deviceWidth = deviceWidth - 40;
                    setMainLayoutSize(deviceWidth, deviceWidth);
                    upperImage.setImageBitmap(resource);

                    // The background is requested only at this point, so its own resizing of
                    // mainLayout in loadBackgroundBitmap runs after this one and sets the final
                    // box size.
                    loadBackgroundBitmap(backgroundPath);

                    hideLoader();
                } else {
                    if (width > height) {
                        upperImage.setImageBitmap(scaleBitmapToLayout(ImageAutoCutActivity.this, resource, landscapeWidth, landscapeHeight));
                    } else {
                        upperImage.setImageBitmap(scaleBitmapToLayout(ImageAutoCutActivity.this, resource, portraitWidth, portraitHeight));
                    }

                    loadBackgroundBitmap(backgroundPath);

                    hideLoader();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Scans an unpacked item folder for image paths, then starts the loader that matches the
     * current mode.
     */
    public final void loadImagesFromDir(String fileDir) {
        File file = new File(fileDir);
        // listFiles is called before the exists check. For a missing folder it returns null, the
        // loop is skipped, and the loader below still runs with the paths already held.
        File[] fileList = file.listFiles();
        try {
            if (file.exists()) {
                for (File value : fileList) {
                    // In background mode every file overwrites bgImagePath, so with several files
                    // the last one listed wins, and listFiles gives no order guarantee.
                    if (isBackgroundMode) {
                        bgImagePath = value.getAbsolutePath();
                    } else {
                        File fileNew = new File(value.getAbsolutePath());
                        String fileNameWithExtension = fileNew.getName();
                        // A file name without a dot is compared whole.
                        String fileName = fileNameWithExtension.contains(".") ? fileNameWithExtension.substring(DEFAULT_VALUE, fileNameWithExtension.lastIndexOf(".")) : fileNameWithExtension;

                        // Template files are matched by base name: "top.png" gives "top" and
                        // matches, while "back.v2.jpg" gives "back.v2" and matches neither.
                        if (fileName.equals("back")) {
                            bgImagePath = value.getAbsolutePath();
                        }
                        if (fileName.equals("top")) {
                            topImagePath = value.getAbsolutePath();
                        }
                    }
                }
            }

            if (isBackgroundMode) {
                loadBackgroundBitmap(bgImagePath);
            } else {
                loadUpperImage(bgImagePath, topImagePath);
            }

        } catch (Exception ex) {
        }
    }


    /**
     * The item's id becomes the cache key of its folder and download file.
     */
    public final void selectItem(int id, String url, boolean isBackgroundMode) {
        // Overwrites the mode field before loadImagesFromDir reads it.
        this.isBackgroundMode = isBackgroundMode;
        itemId = String.valueOf(id);
        // Both modes share this download location, so the zip for id 42 goes to the same path in
        // either mode, while the unpacked folders are kept apart by mode.
        String downloadPath = Utiles.downloadBackImage(this) + itemId;

        if (isBackgroundMode) {
            String fileDirecPath = Utiles.unZipBackgroundDataDirectoryPath(this) + itemId + File.separator;
            File file = new File(fileDirecPath);

            // An existing folder counts as cached, even if it is empty, so no download happens.
            if (file.exists()) {
                loadImagesFromDir(fileDirecPath);
            } else {
                downloadAndUnzip(url, downloadPath, fileDirecPath);
            }
        } else {
            String fileDirecPath = Utiles.unZipTemplateDataDirectoryPath(this) + itemId + File.separator;
            File file = new File(fileDirecPath);

            if (file.exists()) {
                loadImagesFromDir(fileDirecPath);
            } else {
                downloadAndUnzip(url, downloadPath, fileDirecPath);
            }
        }
    }

    /**
     * Downloads the zip to downloadPath, unpacks it to unzipPath, deletes the zip and then loads
     * the images. A download failure hides the loader and tells the user.
     */
    public final void downloadAndUnzip(String downloadUrl, String downloadPath, String unzipPath) {
        try {
            showLoader();

            DownloadRequest.DownloadRequestBuilder downloadRequestBuilder = new DownloadRequest.DownloadRequestBuilder();
            downloadRequestBuilder.url(downloadUrl);
            // retryTime is set to 5, and the same TimeUnit value is given as the unit for both the
            // retry and the progress interval.
            downloadRequestBuilder.retryTime = 5;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            downloadRequestBuilder.retryInterval(timeUnit);
            downloadRequestBuilder.progressInterval(timeUnit);
            downloadRequestBuilder.priority = 3;
            downloadRequestBuilder.networkTypes = 1;

            // A directory at the destination stops the method before anything is queued; the
            // exception goes to the catch below, which only logs it, so no listener callback runs.
            File file = new File(downloadPath);
            if (file.isDirectory()) {
                throw new IllegalArgumentException("destinationFilePath cannot be a directory");
            }
            downloadRequestBuilder.destinationFilePath = downloadPath;

            downloadRequestBuilder.downloadCallback = new DownloadListener() {
                @Override
                public void onStart() {
                    Log.e("onStart: ", "");
                }

                @Override
                public void onRetry() {
                    // Download retry
                    Log.e("onRetry: ", "");
                }

                @Override
                public void onSuccess(String destinationPath) {
                    // Download finished
                    Log.e("onSuccess: ", "");
                    try {
                        // Unzip, zip deletion and hideLoader run in that order, then
                        // loadImagesFromDir shows the loader again for the image loads.
                        ZipFileManager.unZipDirectory(destinationPath, unzipPath);

                        File file = new File(destinationPath);
                        // The zip is removed once unpacked; the unpacked folder is what selectItem
                        // checks next time, so the item is not downloaded again.
                        file.delete();

                        hideLoader();

                        loadImagesFromDir(unzipPath);
                    } catch (Error ex) {
                        Log.e("IOEXCEPTION: ", ex.toString());
                    }

                }

                @Override
                public void onFailure(String message) {
                    // Download failed
                    Log.e("Failed Download: ", message);
                    hideLoader();
                    // Uses ImageAutoCutActivity.this because plain this here would be the listener
                    // object.
                    Toast.makeText(ImageAutoCutActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onProgress() {
                }
            };

            DownloadRequest downloadRequest = new DownloadRequest(downloadRequestBuilder);

            // Queued on the downloader built in onCreate; this method returns without waiting for
            // the download to finish.
            downloadManager.add(downloadRequest);
        } catch (Exception e) {
            Log.e("ERROR: ", e.toString());
        }
    }
}
