/*
 * Hosts a photo editor where a background image is placed in a sized frame, text, bitmap stickers
 * and a watermark are layered on it, and the result is exported as PNG files. Backgrounds load
 * through Glide and return here from other screens via onActivityResult. The frame's size is set
 * from the image's shape using dimensions computed in onCreate. The watermark has a pending URL
 * that is previewed and an applied URL that is kept, and its visibility is toggled around each
 * capture. The save flow writes one capture at once, then a second after a delay, before handing
 * both paths on.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.StickersCategoryDataAdapter;
import com.renvezo.picspro.adapter.TextColorEffectAdapter;
import com.renvezo.picspro.model.StickersCategoryNameModel;
import com.renvezo.picspro.model.WaterMarkModel;
import com.renvezo.picspro.service.EchoService;
import com.renvezo.picspro.service.VideoMotionClient;
import com.renvezo.picspro.sticker.BitmapSticker;
import com.renvezo.picspro.sticker.StickerHolderView;
import com.renvezo.picspro.sticker.TextStickerConfig;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;

import app.callbacks.DialogDismissListener;
import app.callbacks.DismissAndFinishListener;
import app.callbacks.DismissClickListener;
import app.callbacks.FirstPanelClickListener;
import app.callbacks.SecondPanelClickListener;

import callback.ItemSelectionCallback;
import database.CreationDbHelper;
import display.DisplayUtils;
import task.ImageDownloadTask;
import thumbnail.ThumbnailAdapter;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Acts as the font-list callback, the text-sticker selection callback and the download callback
 * for quote images; tool icons and labels below are bound by ButterKnife in onCreate.
 */
public class ImageEditorActivity extends BaseActivity implements ItemSelectionCallback, StickerHolderView.TextStickerSelectionCallback, ImageDownloadTask.DownloadCallback {
    @BindView(R.id.av_banner)
    AdView adView;
    @BindView(R.id.ll_water_mark_panel)
    LinearLayout waterMarkLayout;
    @BindView(R.id.water_mark_recyclerview)
    RecyclerView waterMarkRecyclerView;
    @BindView(R.id.iv_bg_image)
    ImageView bgImage;
    @BindView(R.id.iv_water_mark)
    ImageView waterMarkImage;
    @BindView(R.id.tv_text)
    TextView text;
    @BindView(R.id.iv_text)
    ImageView textImage;
    @BindView(R.id.tv_filter_text)
    TextView filterText;
    @BindView(R.id.iv_filter_image)
    ImageView filterImage;
    @BindView(R.id.tv_stickers_text)
    TextView stickersText;
    @BindView(R.id.iv_stickers_image)
    ImageView stickersImage;
    @BindView(R.id.rl_loader_view)
    RelativeLayout loaderView;
    @BindView(R.id.iv_water_mark_image)
    ImageView watermarkIcon;
    @BindView(R.id.tv_water_mark_text)
    TextView waterMarkText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tab_sticker_data)
    TabLayout stickerTabLayout;
    @BindView(R.id.stickers_layout)
    LinearLayout stickersLayout;
    @BindView(R.id.rl_background_recy)
    RelativeLayout mainLayout;
    @BindView(R.id.viewpager_sticker_data)
    ViewPager stickerViewPager;
    @BindView(R.id.tv_effect)
    TextView effectText;
    @BindView(R.id.iv_effect_image)
    ImageView effectImage;
    @BindView(R.id.sh_stickerHolderView)
    StickerHolderView stickerHolderView;

    /**
     * Rebound to the new dialog's input field each time onClickLayout opens the text dialog.
     */
    public EditText textInput;
    /**
     * Cleared to null when a text dialog opens and set by onItemSelected when a font is picked.
     */
    public Typeface currentTypeface;
    /**
     * Set in onClickLayout, so onItemSelected relies on the text dialog having been opened first.
     */
    public AssetManager assets;
    public ThumbnailAdapter thumbAdapter;
    public TextColorEffectAdapter colorAdapter;
    /**
     * Reset to -1 each time the text dialog opens.
     */
    public int selectedTextColor = -1;

    /**
     * URL of the watermark being previewed; it becomes appliedWaterMarkUrl only when the done
     * button is pressed.
     */
    public String pendingWaterMarkUrl;
    /**
     * Taken from the launching intent's IMAGE_PATH extra in onCreate.
     */
    public String backgroundImagePath = null;
    /**
     * Path of the latest cache capture written by saveTempImage, with a millisecond timestamp as
     * file name.
     */
    public String tempImagePath;
    public boolean stickerDataLoaded = false;

    /**
     * Committed watermark URL; closing the panel or saving with the panel open reloads this into
     * the watermark view, dropping any unconfirmed preview.
     */
    public String appliedWaterMarkUrl;
    public StickersCategoryDataAdapter stickersCategoryAdapter;
    /**
     * Its emptiness decides whether onClickStickersLayout requests sticker categories from the
     * service.
     */
    public final ArrayList<StickersCategoryNameModel> stickerCategories = new ArrayList<>();
    public final ArrayList<StickersCategoryNameModel> categoryStickers = new ArrayList<>();
    public final ArrayList<WaterMarkModel> waterMarkList = new ArrayList<>();
    /**
     * Holds a bitmap only during addStickerBitmap, which clears it straight after adding the
     * sticker.
     */
    public final ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    public Dialog backDialog;
    public AdView dialogAdView;
    public FirebaseAnalytics analytics;

    /**
     * Frame bounds for wide images, derived from the screen in onCreate and passed to
     * scaleBitmapToFit.
     */
    public int landscapeWidth;
    public int landscapeHeight;

    /**
     * Frame bounds for tall images, derived from the screen height in onCreate.
     */
    public int portraitWidth;
    public int portraitHeight;

    /**
     * Keeps the image's aspect ratio by recomputing one target side. It resizes the activity's
     * main frame to the result and returns a bitmap scaled to that size. A square image matches
     * neither branch, so it is stretched to both targets unchanged.
     */
    public static Bitmap scaleBitmapToFit(ImageEditorActivity ownerActivity, Bitmap originalBitmap, int targetWidth, int targetHeight) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        // For a 2000x1000 image with target 996x560, height becomes 1000 / (2000 / 996.0) = 498,
        // giving 996x498. A 1000x2000 image with target 906x1612 gets width 1000 / (2000 / 1612.0)
        // = 806.
        if (originalWidth > originalHeight) {
            // Landscape image
            targetHeight = (int) (originalHeight / ((float) originalWidth / targetWidth));
        } else if (originalHeight > originalWidth) {
            // Portrait image
            targetWidth = (int) (originalWidth / ((float) originalHeight / targetHeight));
        }
        // The cast requires the frame's parent to hand out margin-capable layout params; setting
        // them again makes the frame relayout at the new size.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ownerActivity.mainLayout.getLayoutParams();
        layoutParams.height = targetHeight;
        layoutParams.width = targetWidth;
        ownerActivity.mainLayout.setLayoutParams(layoutParams);
        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true);
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of the view's current size. The view must
     * already be laid out with a non-zero width and height, since Bitmap.createBitmap rejects zero
     * sizes. Re-applying its own bounds keeps its position while drawing.
     */
    public final Bitmap captureView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        int left = v.getLeft(), top = v.getTop();
        int right = v.getRight(), bottom = v.getBottom();
        v.layout(left, top, right, bottom);
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Loads any Glide-supported source as a bitmap, caching both the source and decoded data on
     * disk, and fits the frame to it by shape.
     */
    public final void loadBackground(String url) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this)
                .asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Bitmap>() {
            // Returning false lets Glide go on to deliver the bitmap to the target below.
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                loaderView.setVisibility(View.GONE);
                return false;
            }

        });
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap originalBitmap, Transition<? super Bitmap> transition) {
                int originalWidth = originalBitmap.getWidth();
                int originalHeight = originalBitmap.getHeight();
                // Square images are sized from the live screen width rather than the precomputed
                // landscape and portrait bounds.
                int screenWidth = getResources().getDisplayMetrics().widthPixels;

                if (originalWidth == originalHeight) {
                    // Aspect ratio is 1:1 (square)
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth - 40, screenWidth - 40);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mainLayout.setLayoutParams(params);
                    bgImage.setImageBitmap(originalBitmap);
                    loaderView.setVisibility(View.GONE);

                } else if (originalWidth > originalHeight) {
                    // Landscape image
                    Bitmap resizedBitmap = scaleBitmapToFit(ImageEditorActivity.this, originalBitmap, landscapeWidth, landscapeHeight);
                    bgImage.setImageBitmap(resizedBitmap);
                    loaderView.setVisibility(View.GONE);
                } else {
                    // Portrait image
                    Bitmap resizedBitmap = scaleBitmapToFit(ImageEditorActivity.this, originalBitmap, portraitWidth, portraitHeight);
                    bgImage.setImageBitmap(resizedBitmap);
                    loaderView.setVisibility(View.GONE);
                }
            }

            // Nothing is released here, so the last bitmap stays set on bgImage.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });


    }


    /**
     * Wraps the bitmap in a BitmapSticker and places it on the sticker holder above the
     * background.
     */
    public final void addStickerBitmap(final Bitmap mBitmap) {
        stickerBitmaps.add(mBitmap);
        BitmapSticker sticker = new BitmapSticker(mBitmap);
        stickerHolderView.addSticker(sticker);
        stickerBitmaps.clear();
    }

    /**
     * A font picked in the text dialog's font list is used for the typed text and its sticker.
     */
    @Override
    public void onItemSelected(int position) {
        // The position indexes the font asset paths in StringUtils.mThumbIds, the same array given
        // to the thumbnail adapter in onCreate, so the indexes match.
        currentTypeface = Typeface.createFromAsset(assets, StringUtils.mThumbIds[position]);
        textInput.setTypeface(currentTypeface);
    }

    @Override
    public void onTextStickerSelected(TextStickerConfig config) {
        highlightTool(textImage, text);
    }

    /**
     * Greys every tool icon and label so no tool appears selected.
     */
    public final void resetToolColors() {
        filterImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        effectImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        textImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        stickersImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        watermarkIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        filterText.setTextColor(getResources().getColor(R.color.grey));
        effectText.setTextColor(getResources().getColor(R.color.grey));
        text.setTextColor(getResources().getColor(R.color.grey));
        stickersText.setTextColor(getResources().getColor(R.color.grey));
        waterMarkText.setTextColor(getResources().getColor(R.color.grey));
    }

    /**
     * Captures only bgImage into the cache directory, with the watermark hidden first so it is
     * left out. The watermark stays hidden until onPause shows it again. On an IOException the
     * error is only logged, and tempImagePath still points at the unwritten file.
     */
    public final void saveTempImage() {
        waterMarkImage.setVisibility(View.GONE);
        tempImagePath = Utiles.getCacheDirectoryPath(this) + System.currentTimeMillis() + ".png";
        try {
            FileOutputStream fout = new FileOutputStream(tempImagePath);
            Bitmap newBitmap = captureView(bgImage);
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.close();
        } catch (IOException e) {
            Log.d("MainActivity", "File not found: " + e.getMessage());
        }
    }

    /**
     * Greys all five tools, then paints the given icon and label blue, so exactly one tool shows
     * as active.
     */
    public final void highlightTool(ImageView icon, TextView label) {
        filterImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        effectImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        textImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        stickersImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        watermarkIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
        icon.setColorFilter(ContextCompat.getColor(this, R.color.blue));
        filterText.setTextColor(getResources().getColor(R.color.grey));
        effectText.setTextColor(getResources().getColor(R.color.grey));
        text.setTextColor(getResources().getColor(R.color.grey));
        stickersText.setTextColor(getResources().getColor(R.color.grey));
        waterMarkText.setTextColor(getResources().getColor(R.color.grey));
        label.setTextColor(getResources().getColor(R.color.blue));
    }


    /**
     * Acts only on a visible panel, so calling it on a hidden one does nothing and plays no
     * animation.
     */
    public final void hideLayout(LinearLayout layout) {
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            layout.startAnimation(slideDown);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                String effectImagePath = data.getStringExtra(StringUtils.IMAGE_PATH);
                loadBackground(effectImagePath);
            }
        }
        if (requestCode == 200) {
            if (data != null) {
                String quoteImagePath = data.getStringExtra(StringUtils.IMAGE_PATH);
                // The quote image is fetched off the UI thread, with this activity receiving the
                // result as the task's DownloadCallback.
                ImageDownloadTask imageTask = new ImageDownloadTask(this);
                imageTask.execute(quoteImagePath);
            }
        }
        if (requestCode == 300) {
            if (data != null) {
                String filterImagePath = data.getStringExtra(StringUtils.IMAGE_PATH);
                loadBackground(filterImagePath);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        resetToolColors();
        if (stickersLayout.getVisibility() == View.VISIBLE) {
            hideLayout(stickersLayout);
        } else if (waterMarkLayout.getVisibility() == View.VISIBLE) {
            hideLayout(waterMarkLayout);
        } else {
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_back)
    public void onClickBackIcon() {
        // Shows the confirm dialog built in onCreate; if there is no dialog, or it is already
        // open, the screen finishes at once.
        if (backDialog == null || backDialog.isShowing()) {
            finish();
        } else {
            backDialog.show();
        }
    }


    @OnClick(R.id.iv_close_water_mark)
    public void onClickCloseWaterMarkLayout() {
        hideLayout(waterMarkLayout);
        Glide.with(this).load(appliedWaterMarkUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(waterMarkImage);
    }

    @OnClick(R.id.iv_done_water_mark)
    public void onClickDone() {
        hideLayout(waterMarkLayout);
        appliedWaterMarkUrl = pendingWaterMarkUrl;
    }

    @OnClick(R.id.ll_effect)
    public void onClickEffectLayout() {
        if (isClickAllowed()) {
            highlightTool(effectImage, effectText);
            stickerHolderView.deselectAll();
            saveTempImage();
            imagePath = tempImagePath;
            menuAction = 6;
            openSelectedScreen();

        }
    }

    @OnClick(R.id.ll_filter)
    public void onClickFilter() {
        if (isClickAllowed()) {
            highlightTool(filterImage, filterText);
            stickerHolderView.deselectAll();
            saveTempImage();
            imagePath = tempImagePath;
            menuAction = 16;
            showInterstitialAd();
        }
    }


    @OnClick(R.id.ll_text)
    public void onClickLayout() {

        // Resets the font and selected text colour so each new text dialog starts from defaults.
        if (isClickAllowed()) {
            highlightTool(textImage, text);
            currentTypeface = null;
            selectedTextColor = -1;
            // A new dialog is built on each tap; if it has no window, nothing is shown and no
            // listeners are attached.
            final Dialog d = new Dialog(this);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.add_text_layout);
            Window window = d.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.show();

                ImageView fontListButton = d.findViewById(R.id.iv_open_font_list);
                ImageView colorListButton = d.findViewById(R.id.iv_color_list);
                RecyclerView recyclerView = d.findViewById(R.id.rv_font);
                RecyclerView colorRecyclerView = d.findViewById(R.id.rv_color);
                textInput = d.findViewById(R.id.et_enterText);

                ImageView closeButton = d.findViewById(R.id.iv_close);
                ImageView doneButton = d.findViewById(R.id.iv_done);

                assets = getAssets();
                // The font and colour buttons each get a listener holding both lists and both
                // buttons, passed in swapped order, so each panel can switch between the two.
                fontListButton.setOnClickListener(new FirstPanelClickListener(this, recyclerView, colorRecyclerView, fontListButton, colorListButton));
                colorListButton.setOnClickListener(new SecondPanelClickListener(this, colorRecyclerView, recyclerView, colorListButton, fontListButton));
                closeButton.setOnClickListener(new DialogDismissListener(this, d));
                // The done button turns the dialog's input into a text sticker through
                // AddTextStickerClickListener, which also receives the dialog.
                doneButton.setOnClickListener(new AddTextStickerClickListener(this, d));
            }
        }
    }

    @OnClick(R.id.ll_quotes)
    public void onClickQuote() {
        if (isClickAllowed()) {
            hideLayout(stickersLayout);
            Intent intent = new Intent(this, QuotesActivity.class);
            startActivityForResult(intent, 200);
        }
    }

    @OnClick(R.id.ll_stickers)
    public void onClickStickersLayout() {
        highlightTool(stickersImage, stickersText);
        View stickers = stickersLayout;

        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        if (stickers.getVisibility() == View.GONE) {
            stickers.setVisibility(View.VISIBLE);
            stickers.startAnimation(slideUp);
        }

        if (stickerCategories.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            EchoService service = VideoMotionClient.getContentClient().create(EchoService.class);
            service.getStickersData().enqueue(new StickerCategoryListCallback(this));
        }
    }

    @OnClick(R.id.ll_water_mark)
    public void onClickWaterMarkLayout() {
        highlightTool(watermarkIcon, waterMarkText);
        View waterMarkLayout = this.waterMarkLayout;
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        if (waterMarkLayout.getVisibility() == View.GONE) {
            waterMarkLayout.setVisibility(View.VISIBLE);
            waterMarkLayout.startAnimation(slideUp);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        backDialog = new Dialog(this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.dialog_back);
        TextView noButton = backDialog.findViewById(R.id.tv_no);
        TextView yesButton = backDialog.findViewById(R.id.tv_yes);
        dialogAdView = backDialog.findViewById(R.id.av_banner);
        noButton.setOnClickListener(new DismissClickListener(this));
        yesButton.setOnClickListener(new DismissAndFinishListener(this));
        loadBannerAd(dialogAdView);
        stickerHolderView.setTextStickerSelectionCallback(this);
        backgroundImagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidthInPixels = displayMetrics.widthPixels;
        int screenHeightInPixels = displayMetrics.heightPixels;
        float paddingInDp = 32.0F;
        float heightOffsetInDp = 300.0F;
        // With a 1080x2400 screen and, say, 84 px for the padding, landscapeWidth is 996 and
        // landscapeHeight is 996 * 9 / 16 = 560 in integer maths.
        landscapeWidth = screenWidthInPixels - DisplayUtils.dpToPx(this, paddingInDp);
        landscapeHeight = (landscapeWidth * 9) / 16;

        // Taking the 300 dp offset as, say, 788 px on a 2400 px tall screen gives portraitHeight
        // 1612 and portraitWidth 1612 * 9 / 16 = 906.
        portraitWidth = ((screenHeightInPixels - DisplayUtils.dpToPx(this, heightOffsetInDp)) * 9) / 16;
        portraitHeight = screenHeightInPixels - DisplayUtils.dpToPx(this, heightOffsetInDp);

        // The font thumbnails use the same asset array that onItemSelected indexes.
        thumbAdapter = new ThumbnailAdapter(this, StringUtils.mThumbIds, this);
        colorAdapter = new TextColorEffectAdapter(this);
        loaderView.setVisibility(View.VISIBLE);
        EchoService service = VideoMotionClient.getContentClient().create(EchoService.class);
        service.getWaterMarkData().enqueue(new WaterMarkCallback(this));
        loadBannerAd(adView);
    }

    @Override
    public final void onPause() {
        super.onPause();
        resetToolColors();
        waterMarkImage.setVisibility(View.VISIBLE);
        loaderView.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_save)
    public void saveImagePath() {
        if (loaderView.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, R.string.please_wait, Toast.LENGTH_SHORT).show();

        } else {
            if (waterMarkLayout.getVisibility() == View.VISIBLE) {
                hideLayout(waterMarkLayout);
                Glide.with(this).load(appliedWaterMarkUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(waterMarkImage);
            }
            if (stickersLayout.getVisibility() == View.VISIBLE) {
                hideLayout(stickersLayout);
            }
            if (isClickAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("name", "is_image_created");
                analytics.logEvent("is_image_created", bundle);
                stickerHolderView.deselectAll();
                loaderView.setVisibility(View.VISIBLE);
                // The path is recorded in the creations database before the file is written, so a
                // failed write still leaves the entry.
                final String actualImagePath = Utiles.getExternalDirectoryPath(this) + System.currentTimeMillis() + ".png";
                CreationDbHelper dbHelper = new CreationDbHelper(this);
                dbHelper.saveCreation(actualImagePath);
                // The watermark is made visible again because saveTempImage may have hidden it,
                // and this first capture of the whole frame must include it.
                waterMarkImage.setVisibility(View.VISIBLE);
                try {
                    FileOutputStream fout = new FileOutputStream(actualImagePath);
                    Bitmap newBitmap = captureView(mainLayout);
                    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                    fout.close();
                } catch (IOException e) {
                    Log.d("MainActivity", "File not found: " + e.getMessage());
                }

                File file = new File(actualImagePath);
                // The broadcast asks the media scanner to index the new external file so it shows
                // up in galleries.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri fileUri = Uri.fromFile(file);
                mediaScanIntent.setData(fileUri);
                sendBroadcast(mediaScanIntent);


                // After 3 s a second capture is taken into the cache with the watermark hidden.
                // The two paths are then stored crossed: withoutWatermarkPath gets the watermarked
                // external file and waterMarkPath the cached one. The next screen opens with
                // menuAction 17 after the ad.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Second capture into the cache directory with the watermark hidden
                        final String cachedImagePath = Utiles.getCacheDirectoryPath(ImageEditorActivity.this) + System.currentTimeMillis() + "helo.png";
                        waterMarkImage.setVisibility(View.GONE);
                        try {
                            FileOutputStream fout = new FileOutputStream(cachedImagePath);
                            Bitmap newBitmap = captureView(mainLayout);
                            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                            fout.close();
                        } catch (IOException e) {
                            Log.d("MainActivity", "File not found: " + e.getMessage());
                        }
                        withoutWatermarkPath = actualImagePath;
                        waterMarkPath = cachedImagePath;
                        menuAction = 17;
                        showInterstitialAd();
                    }
                }, 3000);


            }
        }
    }


    /**
     * Previews a watermark by storing it as pending and loading it into the watermark view; it is
     * only committed by onClickDone.
     */
    public final void setWaterMark(String value) {
        pendingWaterMarkUrl = value;
        Glide.with(this).load(pendingWaterMarkUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(waterMarkImage);
    }

}
