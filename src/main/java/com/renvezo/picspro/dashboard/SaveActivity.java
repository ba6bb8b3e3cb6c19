/*
 * Result screen for a finished image: onCreate loads the image at the path in the
 * WITHOUT_WATER_MARK extra and starts the banner and rewarded ads. The share buttons send that
 * file to WhatsApp, Instagram, Facebook or any app through a FileProvider URI. The watermark
 * button shows the rewarded ad, or the interstitial when no rewarded ad is held.
 * saveWithoutWaterMark swaps the shown file for a PNG copy of the image at waterMarkPath and
 * records it in CreationDbHelper. imagePath7 is the shared state: every share reads it and the
 * save repoints it, so shares after a save send the new file.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.utils.StringUtils;
import com.renvezo.picspro.utils.Utiles;
import com.makeramen.roundedimageview.RoundedImageView;

import app.callbacks.SaveFlagCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import database.CreationDbHelper;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;

public class SaveActivity extends BaseActivity {

    /**
     * imagePath7 is the file shown and shared, first taken from the intent; waterMarkPath is only
     * decoded by saveWithoutWaterMark. Both are null if the extras are absent.
     */
    public String imagePath7, waterMarkPath;
    @BindView(R.id.av_banner)
    @SuppressLint("NonConstantResourceId")
    AdView bannerAdView;
    @BindView(R.id.ll_water_mark)
    LinearLayout waterMarkLayout;
    @BindView(R.id.iv_image)
    RoundedImageView userImage;
    @BindView(R.id.load_image)
    SpinKitView loadUserImageLoader;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    /**
     * Null until AdCallback receives a loaded ad, and set back to null when loading fails.
     */
    public InterstitialAd interstitialAd2;
    /**
     * Becomes true once saveWithoutWaterMark has decoded its source; the watermark click re-shows
     * the button only while it is false.
     */
    public boolean saved;
    /**
     * Not assigned in this class; the load in onCreate reports to SaveActivityCallback, which
     * receives this activity.
     */
    public RewardedAd rewardedAd;
    public boolean rewardGranted = false;

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.rl_home)
    public void onClickHome() {
        // NEW_TASK with CLEAR_TASK ends every activity in the task, this one included, so
        // MainActivity starts as the only screen.
        startActivity(
                new Intent(SaveActivity.this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_whatsApp)
    public void onClickWhatsApp() {
        // isClickAllowed, from the base class, gates each share; the package name picks both the
        // target app and the fallback toast.
        if (isClickAllowed()) shareToApp("com.whatsapp");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_instaGram)
    public void onClickInstagram() {
        if (isClickAllowed()) shareToApp("com.instagram.android");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_facebook)
    public void onClickFacebook() {
        if (isClickAllowed()) shareToApp("com.facebook.katana");
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.iv_more)
    public void onClickMore() {
        if (isClickAllowed()) {
            // With no path extra, imagePath7 is null and new File throws NullPointerException.
            String videoPath = imagePath7;
            // The authority must match the app's declared FileProvider, and the path must lie
            // under one of its configured roots, or getUriForFile throws IllegalArgumentException.
            final Uri uri7 = FileProvider.getUriForFile(
                    getApplicationContext(),
                    getApplicationContext().getPackageName() + ".provider",
                    new File(videoPath));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri7);


            intent.setType("image/*");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, "share Image");
            intent.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL);
            startActivity(Intent.createChooser(intent, "Share File Using!"));

        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ll_open_my_creation)
    public void onClickMyCreation() {
        if (isClickAllowed()) {
            // The base class acts on menuAction, so it is set before showInterstitialAd is called.
            menuAction = 15;
            showInterstitialAd();
        }
    }

    @OnClick({R.id.ll_water_mark})
    public void onClickSavePhotoWithoutWaterMark() {
        // Show the rewarded ad if one is loaded, otherwise fall back to the interstitial.
        boolean shown = false;
        if (rewardedAd != null) {
            rewardedAd.show(SaveActivity.this, new SaveFlagCallback(this));
            shown = true;
        }
        // shown equals rewardedAd != null at this point, so with neither ad loaded the click does
        // nothing; in both ad branches the button is only forced visible while saved is false.
        if (shown) {
            if (!saved) {
                waterMarkLayout.setVisibility(View.VISIBLE);
            }
        } else if (interstitialAd2 != null) {
            interstitialAd2.show(this);
            if (!saved) {
                waterMarkLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        ButterKnife.bind(this);
        imagePath7 = getIntent().getStringExtra(StringUtils.WITHOUT_WATER_MARK);
        waterMarkPath = getIntent().getStringExtra(StringUtils.WATER_MARK_PATH);
        // DiskCacheStrategy.ALL lets Glide cache this load on disk, keyed by the path; a later
        // save loads a freshly named path, so it gets its own entry.
        Glide.with(this)
                .load(imagePath7)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(userImage);
        loadBannerAd(bannerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The result is delivered later to SaveActivityCallback; until something assigns
        // rewardedAd, the watermark click falls back to the interstitial.
        RewardedAd.load(this, getString(R.string.VIDEO_REWARD_AD), adRequest, new SaveActivityCallback(this));
    }

    public final void saveWithoutWaterMark() {
        // Returns null if the file is missing or undecodable; the watermarked image is then kept.
        Bitmap oBitmap2 = BitmapFactory.decodeFile(waterMarkPath);
        if (oBitmap2 == null) {
            return;
        }
        // Set before any file work, so even if writing fails below the screen stays in the saved
        // state with the button hidden.
        saved = true;
        waterMarkLayout.setVisibility(View.INVISIBLE);
        // The current file is deleted and only then passed to broadcastForFileSave, so that helper
        // gets a path that no longer exists.
        File imagePath1 = new File(imagePath7);
        if (imagePath1.exists()) {
            imagePath1.delete();
        }
        Utiles.broadcastForFileSave(SaveActivity.this, imagePath1);
        // The directory string is joined with no separator, so it must end in one. Example:
        // directory /x/ and time 1234567890123 give /x/1234567890123.png.
        String pathString = Utiles.getExternalDirectoryPath(SaveActivity.this) + System.currentTimeMillis() + ".png";
        // Repointed before the write, so later shares use the new file even if writing it fails.
        imagePath7 = pathString;
        try {
            FileOutputStream out1 = new FileOutputStream(pathString);
            oBitmap2.compress(Bitmap.CompressFormat.PNG, 100, out1);
            out1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file = new File(pathString);
        // Asks the media scanner to index the new PNG so gallery apps can list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        SaveActivity.this.sendBroadcast(mediaScanIntent);
        Glide.with(SaveActivity.this)
                .load(pathString)
                .into(userImage);
        new CreationDbHelper(this)
                .saveCreation(pathString);
        Toast.makeText(this, "Saved successfully...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result goes to AdCallback, which stores the ad in interstitialAd2.
        InterstitialAd.load(this, getString(R.string.INTERSTITIAL_AD_ID), adRequest, new AdCallback());
    }

    /**
     * Inner class, so its handlers write the outer activity's fields directly.
     */
    public final class AdCallback extends InterstitialAdLoadCallback {
        /**
         * Gives SaveActivityListener, which receives this callback rather than the activity, a way
         * back to the outer screen.
         */
        public final SaveActivity saveActivity = SaveActivity.this;

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd2 = null;
            }

            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd2 = ad;
                // The watermark button is shown on each successful load, whatever saved holds.
                waterMarkLayout.setVisibility(View.VISIBLE);
                interstitialAd2.setFullScreenContentCallback(new SaveActivityListener(this));
            }
    }

    @SuppressLint("LongLogTag")
    public final void shareToApp(String appName) {
        String videoPath = imagePath7;
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            // Throws NameNotFoundException when the package is absent, which is how installation
            // is detected here.
            pm.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        if (app_installed) {

            File video = new File(videoPath);
            final Uri uri7 = FileProvider.getUriForFile(
                    SaveActivity.this, getApplicationContext().getPackageName() + ".provider", video);

            PackageManager packageManager = getPackageManager();
            Intent i = packageManager.getLaunchIntentForPackage(appName);
            // A package with no launcher activity returns null here; then nothing is started and
            // no toast is shown.
            if (i != null) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // setPackage limits the send to the checked app, so the chooser offers only
                    // its matching activities.
                    share.setPackage(appName);
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.putExtra(Intent.EXTRA_STREAM, uri7);
                    share.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL);
                    share.setType("image/*");
                    startActivity(Intent.createChooser(share, "Share File Using!"));
                } catch (Exception e) {
                    Log.e("Exception +++++++++++++++++++++++", e + "");
                }
            }
        } else if (appName.equals("com.instagram.android")) {
            Toast.makeText(this, "Instagram is not installed.", Toast.LENGTH_LONG).show();
        } else if (appName.equals("com.whatsapp")) {
            Toast.makeText(this, "Whatsapp is not installed.", Toast.LENGTH_LONG).show();
        } else if (appName.equals("com.facebook.orca")) {
            Toast.makeText(this, "Messenger is not installed.", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "Facebook is not installed.", Toast.LENGTH_LONG).show();
        }
    }

}
