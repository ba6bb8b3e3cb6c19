/*
 * Bottom-navigation handler for the main screen. Three items open the system gallery picker with
 * request codes 100 (cutout), 200 (drip) and 300 (neon). The images item swaps
 * TemplateBackgroundFragment into fl_frameLayout. The picker items go ahead only when
 * isClickAllowed and checkStoragePermission both pass; the images item checks neither.
 */
package app.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.fragment.TemplateBackgroundFragment;
import com.renvezo.picspro.utils.StringUtils;

public final class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        MainActivity activity = this.activity;
        // Returning true marks the item as selected in the bar. The picker cases return true even
        // when a check stops them, and only an unknown id returns false.
        switch (itemId) {
            case R.id.menu_cutout:
                if (activity.isClickAllowed()) {
                    if (!activity.checkStoragePermission()) {
                        return true;
                    }
                    // Only cutout clears the three static StringUtils images before picking, so
                    // that flow does not begin with images from an earlier one.
                    StringUtils.BACK_IMAGE = null;
                    StringUtils.TOP_IMAGE = null;
                    StringUtils.BG_IMAGE = null;
                    // The request code comes back in the activity's result callback and tells
                    // which item started the pick.
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
                }
                return true;
            case R.id.menu_drip:
                if (activity.isClickAllowed()) {
                    if (!activity.checkStoragePermission()) {
                        return true;
                    }
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
                }
                return true;
            case R.id.menu_images:
                TemplateBackgroundFragment templateBackgroundFragment = new TemplateBackgroundFragment();
                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // getClass() throws NullPointerException when the manager is null, so a missing
                // manager fails here before a transaction is begun.
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Replaces whatever fragment is in fl_frameLayout.
                transaction.replace(R.id.fl_frameLayout, templateBackgroundFragment);
                transaction.commit();
                return true;
            case R.id.menu_neon:
                if (activity.isClickAllowed()) {
                    if (!activity.checkStoragePermission()) {
                        return true;
                    }
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 300);
                }
                return true;
            default:
                return false;
        }
    }
}
