/*
 * Lets the user page through portrait or background templates passed in the launch intent and
 * turns the chosen one into image files. A tap on make-portrait either reuses a template folder
 * unzipped earlier, or downloads the template's zip, unzips it and deletes the zip.
 * loadImagesAndPick then records the background, back and top image paths in static StringUtils
 * fields and opens the gallery. onActivityResult resolves the picked photo to a file path and
 * stores it in the inherited imagePath before calling showInterstitialAd(). isBackgroundPager,
 * read once from the intent, chooses the unzip folder and which static fields get filled.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.ImageViewPagerAdapter;
import com.renvezo.picspro.model.MainScreenSubTemplateBackgroundData;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;
import com.renvezo.picspro.utils.ZipFileManager;
import com.skyfishjy.library.RippleBackground;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.parceler.Parcels;
import download.DownloadListener;
import download.DownloadRequest;
import download.FileDownloader;
import download.OkHttpTransport;

public class PortraitActivity extends BaseActivity {


    @BindView(R.id.image_view_slider)
    @SuppressLint("NonConstantResourceId")
    CardSliderViewPager imageViewPager;

    @BindView(R.id.indicator)
    @SuppressLint("NonConstantResourceId")
    CardSliderIndicator cardSliderIndicator;


    @BindView(R.id.ripple_effect)
    RippleBackground rippleBackground;

    @BindView(R.id.load_image)
    SpinKitView loadUserImageLoader;

    @BindView(R.id.av_banner)
    AdView adView;

    @BindView(R.id.tv_effect)
    TextView effectText;

    /**
     * Built in onCreate with threadCount 3 and an OkHttp transport; each template download is
     * queued on it.
     */
    public FileDownloader downloader;

    /**
     * Replaced in onCreate from the TEMPLATES extra; onClickDownloadImage indexes it with the
     * pager's current item.
     */
    public ArrayList<MainScreenSubTemplateBackgroundData> pagerTemplates = new ArrayList<>();

    /**
     * True selects background mode, which uses a different unzip folder and fills only BG_IMAGE.
     * It is set from IS_BACKGROUND, with false as the default.
     */
    public Boolean isBackgroundPager = false;


    /**
     * First page shown; it is 0 when the extra is absent.
     */
    public int selectedPosition = 0;

    /**
     * Id of the template last tapped; it also names the downloaded zip and the unzip subfolder.
     */
    public String currentTemplateId;

    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait);
        ButterKnife.bind(this);

        // The static paths are cleared first so images from a template picked on an earlier visit
        // cannot reach the next step when this visit fills only some of them.
        StringUtils.BG_IMAGE = null;
        StringUtils.BACK_IMAGE = null;
        StringUtils.TOP_IMAGE = null;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();

        FileDownloader.Builder downloaderBuilder = new FileDownloader.Builder();
        downloaderBuilder.context = this;
        downloaderBuilder.transport = new OkHttpTransport(okHttpClient);
        downloaderBuilder.threadCount = 3;
        downloader = new FileDownloader(downloaderBuilder);
        Intent intent = getIntent();
        getIntent().getStringExtra(StringUtils.CATEGORY_NAME);
        pagerTemplates = Parcels.unwrap(getIntent().getParcelableExtra(StringUtils.TEMPLATES));
        isBackgroundPager = intent.getBooleanExtra(StringUtils.IS_BACKGROUND, false);
        selectedPosition = intent.getIntExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, 0);

        ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(this, pagerTemplates);
        imageViewPager.setAdapter(pagerAdapter);
        imageViewPager.setCurrentItem(selectedPosition);

        loadBannerAd(adView);
    }


    @SuppressLint("SetTextI18n")
    public final void downloadTemplate(String url, final String file, final String unzipPath) {

        try {
            // The spinner and "Please wait" appear before the request is built; both callbacks,
            // onFailure and onSuccess, hide the spinner again.
            loadUserImageLoader.setVisibility(View.VISIBLE);
            effectText.setText("Please wait");
            DownloadRequest.DownloadRequestBuilder requestBuilder = new DownloadRequest.DownloadRequestBuilder();
            requestBuilder.url(url);
            requestBuilder.retryTime = 5;
            TimeUnit unit = TimeUnit.SECONDS;
            requestBuilder.retryInterval(unit);
            requestBuilder.progressInterval(unit);
            requestBuilder.priority = 3;
            requestBuilder.networkTypes = 1;
            // The download target must be a file, not a directory
            if (new File(file).isDirectory()) {
                // This exception is caught by the catch at the end of the method and logged, so no
                // request is queued.
                throw new IllegalArgumentException("destinationFilePath cannot be a directory");
            }
            requestBuilder.destinationFilePath = file;
            requestBuilder.downloadCallback = new DownloadListener() {
                @Override
                public void onFailure(String s) {
                    // Restores the idle state: the spinner is hidden, the ripple stopped and the
                    // text reset to "Make portrait".
                    Log.e("Failed Download: ", s);
                    Toast.makeText(PortraitActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                    loadUserImageLoader.setVisibility(View.GONE);
                    rippleBackground.stopRippleAnimation();
                    effectText.setText("Make portrait");
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onSuccess(String fileName) {
                    // fileName is the downloaded zip; unzipPath comes from the enclosing call.
                    final String dest = unzipPath;
                    Log.e("onSuccess: ", "");

                    try {
                        Toast.makeText(PortraitActivity.this, "Downloaded successfully", Toast.LENGTH_SHORT).show();
                        // The steps run in this order: unzip into dest, delete the zip, then list
                        // dest in loadImagesAndPick.
                        ZipFileManager.unZipDirectory(fileName, dest);
                        File file = new File(fileName);
                        file.delete();

                        loadUserImageLoader.setVisibility(View.GONE);
                        // Stop the ripple animation if it is running
                        if (rippleBackground.isRippleAnimationRunning()) {
                            rippleBackground.stopRippleAnimation();
                        }
                        loadImagesAndPick(dest);
                        effectText.setText("Replace with your photo");
                    } catch (Error e) {
                        Log.e("IOEXCEPTION: ", e.toString());
                    }
                }

                @Override
                public void onProgress() {
                    Log.e("onProgress: ", "");
                }

                @Override
                public void onRetry() {
                    Log.e("onRetry: ", "");
                }

                @Override
                public void onStart() {
                    Log.e("onStart: ", "");
                }
            };
            DownloadRequest request = new DownloadRequest(requestBuilder);
            // The request is only queued here; the outcome arrives later through the callback
            // above.
            downloader.add(request);
        } catch (Exception e) {
            // An exception while building or queuing the request, including the directory check,
            // ends up here and is logged.
            Log.e("ERROR: ", e.toString());
        }
    }


    @OnClick(R.id.cv_make_portrait)
    public void onClickDownloadImage() {
        if (isClickAllowed()) {
            int currentItem = imageViewPager.getCurrentItem();
            // A pager index past the end of pagerTemplates makes the tap do nothing.
            if (currentItem < pagerTemplates.size()) {
                currentTemplateId = String.valueOf(pagerTemplates.get(currentItem).getId());
                // Example: template id 42 downloads to the path returned by
                // Utiles.downloadBackImage followed by "42".
                String downloadFile = Utiles.downloadBackImage(this) + currentTemplateId;
                String zip_url = pagerTemplates.get(currentItem).getZip_url();
                if (isBackgroundPager) {
                    // Example: id 42 in background mode unzips to the background directory path
                    // followed by "42" and the separator; template mode below uses the template
                    // directory instead.
                    String unzipPath = Utiles.unZipBackgroundDataDirectoryPath(this) + currentTemplateId + File.separator;
                    File unzipFolder = new File(unzipPath);
                    // An existing folder means this template was unzipped before, so the download
                    // is skipped and the gallery opens at once.
                    if (unzipFolder.exists()) {
                        loadImagesAndPick(unzipPath);
                    } else {
                        // The ripple runs during the download, and both download callbacks stop
                        // it.
                        rippleBackground.startRippleAnimation();
                        downloadTemplate(zip_url, downloadFile, unzipPath);
                    }
                } else {
                    String unzipPath = Utiles.unZipTemplateDataDirectoryPath(this) + currentTemplateId + File.separator;
                    File unzipFolder = new File(unzipPath);
                    if (unzipFolder.exists()) {
                        loadImagesAndPick(unzipPath);
                    } else {
                        rippleBackground.startRippleAnimation();
                        downloadTemplate(zip_url, downloadFile, unzipPath);
                    }
                }
            }
        }
    }

    /**
     * Fills the static image paths from the files in filePath, then opens the gallery picker with
     * request code 100, even when no file matched.
     */
    public final void loadImagesAndPick(String filePath) {
        File filesFolder = new File(filePath);
        // listFiles returns null when the path is not a readable directory; the loop then throws,
        // and the empty catch below swallows the exception.
        File[] dirFiles = filesFolder.listFiles();
        String strname;
        try {
            if (filesFolder.exists()) {
                for (File dirFile : dirFiles) {
                    if (isBackgroundPager) {
                        // In background mode each file overwrites BG_IMAGE, so with several files
                        // the last one listed wins, and listFiles gives no set order.
                        StringUtils.BG_IMAGE = dirFile.getAbsolutePath();
                    } else {
                        String pathNmae = new File(dirFile.getAbsolutePath()).getName();
                        // A file name without a dot is compared whole.
                        strname = pathNmae.contains(".") ? pathNmae.substring(0, pathNmae.lastIndexOf(".")) : pathNmae;
                        // Example: "back.png" gives "back" and fills BACK_IMAGE, "top.jpg" fills
                        // TOP_IMAGE, and "back.copy.png" gives "back.copy" and fills neither.
                        if (strname.equals("back")) {
                            StringUtils.BACK_IMAGE = dirFile.getAbsolutePath();
                        }
                        if (strname.equals("top")) {
                            StringUtils.TOP_IMAGE = dirFile.getAbsolutePath();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 100 links this pick to the check in onActivityResult.
        startActivityForResult(picIntent, 100);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GALLERY_OPEN is reset on every result, whatever the request code.
        StringUtils.GALLERY_OPEN = false;
        // Only results for request code 100 that carry returned data are handled.
        if (requestCode == 100 && data != null) {
            Uri pickedImage = data.getData();
            String localPath = null;
            try {
                // The DATA column gives a file path; an empty cursor or a failed query leaves
                // localPath null.
                String[] filepath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(pickedImage, filepath, null, null, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    localPath = null;
                } else {
                    int id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    localPath = cursor.getString(id);
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                // If the query throws, localPath stays null and the steps below still run with
                // that null path.
                e.printStackTrace();
            }

            // The path, which may be null, and menuAction 2 go into BaseActivity fields before
            // showInterstitialAd() is called.
            imagePath = localPath;
            menuAction = 2;
            showInterstitialAd();
        }
    }
}
