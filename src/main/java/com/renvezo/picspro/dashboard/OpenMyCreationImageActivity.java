/*
 * Shows a swipeable pager of saved creation image paths passed in the launching intent. It offers
 * buttons to share the current image to WhatsApp, Instagram or any app, and a delete confirmation
 * dialog. onCreate must run first: it builds the dialog, reads the path list and start position,
 * and attaches the adapter. Each share click copies the path at the pager's current index into
 * selectedImagePath. shareToApp or the generic chooser then turns that path into a FileProvider
 * content URI for the receiving app.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.gms.ads.AdView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.adapter.CreationImageSwipingPagerAdapter;
import com.renvezo.picspro.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

import app.callbacks.OpenCreationDismissListener;
import org.parceler.Parcels;

public class OpenMyCreationImageActivity extends BaseActivity {

    @BindView(R.id.image_view_slider)
    @SuppressLint("NonConstantResourceId")
    CardSliderViewPager imageViewPager;


    /**
     * Built in onCreate over creationImages; the click handlers read creationImages at the pager's
     * current index to get the image on screen.
     */
    public CreationImageSwipingPagerAdapter pagerAdapter;

    @BindView(R.id.av_banner)
    @SuppressLint("NonConstantResourceId")
    AdView adView;

    @BindView(R.id.indicator)
    CardSliderIndicator cardSliderIndicator;

    /**
     * Replaced in onCreate by the list unwrapped from the MY_CREATION extra; this empty list
     * exists only until then.
     */
    public ArrayList<String> creationImages = new ArrayList<>();
    /**
     * Page shown first; it is 0 when the SELECTED_VIEWPAGER_POSITION extra is absent.
     */
    public int startPosition = 0;

    /**
     * Created once in onCreate and reused; onClickRemove only shows it.
     */
    public Dialog deleteDialog;
    public AdView dialogAdView;

    /**
     * Path of the image being shared, set by each share handler right before use. shareToApp
     * builds a File from it, so it must be set before that call.
     */
    public String selectedImagePath;

    @OnClick(R.id.rl_back)
    public void onClickBack() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_my_creation_image);
        ButterKnife.bind(this);

        // requestWindowFeature has to come before setContentView on the dialog, because Android
        // rejects window feature requests once content has been added.
        deleteDialog = new Dialog(this);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_delete_conformation);

        final TextView tvNo = deleteDialog.findViewById(R.id.tv_no);
        final TextView tvYes = deleteDialog.findViewById(R.id.tv_yes);

        dialogAdView = deleteDialog.findViewById(R.id.av_banner);
        // The No and Yes buttons each get a listener that holds this activity.
        tvNo.setOnClickListener(new OpenCreationDismissListener(this));
        tvYes.setOnClickListener(new ConfirmDeleteClickListener(this));
        // The dialog's own banner is loaded once here, not each time the dialog is shown.
        loadBannerAd(dialogAdView);

        Intent intent = getIntent();
        // Parcels.unwrap returns the object without its element type, hence the raw ArrayList
        // cast; each element is one image path, one per page.
        creationImages = (ArrayList) Parcels.unwrap(getIntent().getParcelableExtra(StringUtils.MY_CREATION));
        startPosition = intent.getIntExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, 0);
        pagerAdapter = new CreationImageSwipingPagerAdapter(this, creationImages);
        imageViewPager.setAdapter(pagerAdapter);
        // The adapter has to be set before setCurrentItem, so the index refers to its pages.
        imageViewPager.setCurrentItem(startPosition);

        loadBannerAd(adView);
    }

    @SuppressLint("LongLogTag")
    public final void shareToApp(String appPackage) {
        // Installation check: getPackageInfo throws NameNotFoundException for an unknown package,
        // and that marks the app as absent.
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        if (app_installed) {
            Uri imageUri;
            File openFileShare = new File(selectedImagePath);
            // The authority is this app's package name plus ".provider" and must match a
            // FileProvider declared for this app; the receiving app gets a content URI, not a raw
            // path.
            imageUri = FileProvider.getUriForFile(OpenMyCreationImageActivity.this,
                            getApplicationContext().getPackageName() + ".provider",
                    openFileShare);
            PackageManager isPackage = getPackageManager();
            // Sharing goes ahead only if the installed app also has a launch intent; if it has
            // none, nothing happens and no toast appears.
            Intent appIntent = isPackage.getLaunchIntentForPackage(appPackage);
            if (appIntent != null) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // setPackage limits the send to the chosen app, so the chooser offers only
                    // that app's matching activities.
                    shareIntent.setPackage(appPackage);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL);
                    shareIntent.setType("image/*");
                    Intent input = Intent.createChooser(shareIntent, "Share File Using!");
                    startActivity(input);
                } catch (Exception e) {
                    Log.e("Exception +++++++++++++++++++++++", ""+e);
                }
            }
        } else {
            // The three known packages get named messages; any other package falls through to the
            // Facebook message.
            if(appPackage.equals("com.instagram.android")) {
                Toast.makeText(this, "Instagram is not installed.", Toast.LENGTH_LONG).show();
            }else if(appPackage.equals("com.whatsapp")) {
                Toast.makeText(this, "Whatsapp is not installed.", Toast.LENGTH_LONG).show();
            }else if(appPackage.equals("com.facebook.orca")) {
                Toast.makeText(this, "Messenger is not installed.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Facebook is not installed.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @OnClick(R.id.iv_whatsApp)
    public void onClickWhatsApp() {
        // Every handler here does nothing unless BaseActivity's isClickAllowed() returns true.
        if (isClickAllowed()) {
            int currentItem = imageViewPager.getCurrentItem();
            // The pager's current index maps straight into creationImages, the list the adapter
            // was built over.
            selectedImagePath = creationImages.get(currentItem);
            shareToApp("com.whatsapp");
        }
    }

    @OnClick(R.id.iv_instaGram)
    public void onClickInstagram() {
        if (isClickAllowed()) {
            int currentItem = imageViewPager.getCurrentItem();
            selectedImagePath = creationImages.get(currentItem);
            shareToApp("com.instagram.android");
        }
    }

    @OnClick(R.id.iv_more)
    public void onClickMore() {
        if (isClickAllowed()) {
            int currentItem = imageViewPager.getCurrentItem();
            selectedImagePath = creationImages.get(currentItem);
            Context context = getApplicationContext();
            String packageName = getApplicationContext().getPackageName() + ".provider";
            File file = new File(selectedImagePath);
            Uri imageUri = FileProvider.getUriForFile(context, packageName, file);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            sendIntent.setType("image/*");
            // setFlags replaces all intent flags, while shareToApp adds its flag with addFlags.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "share Image");
            sendIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL);
            startActivity(Intent.createChooser(sendIntent, "Share File Using!"));
        }
    }

    @OnClick(R.id.iv_remove)
    public void onClickRemove() {
        if (isClickAllowed()) {
            // The dialog is shown only when it is not already visible, so repeated taps do not
            // show it again.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
            }
        }
    }
}
