/*
 * Drives the home screen. onCreate builds the bottom navigation, the first fragment (only on a
 * fresh start), the settings tap, the exit dialog and a native ad request. Each user choice stores
 * its result in the inherited menuAction field, and for a photo also in imagePath, then calls
 * showInterstitialAd with no arguments, so these shared fields carry the choice. Settings stores
 * 14, and a picked photo stores 2, 3 or 4. The exit dialog is built once and reused by every back
 * press.
 */
package com.renvezo.picspro.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.fragment.TemplateBackgroundFragment;

import app.callbacks.AdLoadCallback;
import app.callbacks.DismissDialogClickListener;
import app.callbacks.ExitAppClickListener;
import app.callbacks.MainNavListener;
import app.callbacks.NativeAdRenderer;

/**
 * The home screen: the template and background fragment, a bottom navigation that picks a photo
 * for the cut-out, drip and neon screens, the settings entry and the exit dialog.
 */
public class MainActivity extends BaseActivity {
    /**
     * Inside the exit dialog; holds the native ad once one is loaded.
     */
    public FrameLayout nativeAdContainer;
    /**
     * Built once in onCreate. onBackPressed shows it instead of calling super, so the back key
     * alone never leaves this screen.
     */
    public Dialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new MainNavListener(this));
        // Only on a fresh start. After a configuration change the fragment manager restores the
        // fragment it already had, so replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_frameLayout, new TemplateBackgroundFragment())
                    .commit();
        }

        findViewById(R.id.tv_settings).setOnClickListener(view -> {
            // isClickAllowed filters repeated taps. menuAction has to be set before
            // showInterstitialAd, because that call takes no argument.
            if (isClickAllowed()) {
                menuAction = 14;
                showInterstitialAd();
            }
        });

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        // Looked up on the dialog rather than the activity, because the container lives in
        // dialog_exit. It is public, so NativeAdRenderer, which gets this activity, can reach it.
        nativeAdContainer = exitDialog.findViewById(R.id.nativeAdContainer);
        exitDialog.findViewById(R.id.tv_yes).setOnClickListener(new ExitAppClickListener(this));
        exitDialog.findViewById(R.id.tv_no).setOnClickListener(new DismissDialogClickListener(this));

        // The request starts at once, so an ad can be ready before the first back press opens the
        // dialog.
        new AdLoader.Builder(this, getString(R.string.NATIVE_AD_ID))
                .forNativeAd(new NativeAdRenderer(this))
                .withAdListener(new AdLoadCallback(this))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * True when the gallery may be read; otherwise asks for the permission and returns false.
     */
    public boolean checkStoragePermission() {
        // From API 33 the platform grants image access through READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request uses code 1 and the answer arrives later, so the caller gets false now and
        // must try the action again once the user grants it.
        ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        return false;
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    /**
     * A photo picked for cut-out (100), drip (200) or neon (300) opens that screen; an empty
     * result, such as the portrait screen's, opens nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Intent, stops here. An OK result with an unknown
        // request code stops at the final else.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        int action;
        if (requestCode == 100) {
            action = 2;
        } else if (requestCode == 200) {
            action = 3;
        } else if (requestCode == 300) {
            action = 4;
        } else {
            return;
        }
        String localPath = null;
        // Turns the content URI into a file path through the DATA column. If the query returns
        // null or no row, localPath stays null and imagePath becomes null.
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                localPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        // Both fields are set before the interstitial call. For example, a drip pick (code 200)
        // leaves menuAction at 3 and imagePath at the picked file's path.
        imagePath = localPath;
        menuAction = action;
        showInterstitialAd();
    }
}
