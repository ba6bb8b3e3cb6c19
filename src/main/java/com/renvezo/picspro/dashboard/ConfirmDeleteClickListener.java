/*
 * Deletes the creation image on the pager's current page once the user confirms. It then drops
 * that path from the shared list, refreshes the pager and closes the screen when no images are
 * left.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.Toast;

import com.renvezo.picspro.utils.Utiles;

import java.io.File;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final OpenMyCreationImageActivity activity;

    public ConfirmDeleteClickListener(OpenMyCreationImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.deleteDialog.dismiss();
        int currentIndex = this.activity.imageViewPager.getCurrentItem();
        File imageFile = new File(this.activity.creationImages.get(currentIndex));
        if (imageFile.exists()) {
            imageFile.delete();
            // Runs only when the file existed before the delete; the path is removed from the list
            // either way.
            Utiles.broadcastForFileSave(this.activity, imageFile);
        }
        // When the last page is removed, the pager first steps back one page, for example from
        // index 4 of 5 to index 3.
        if (currentIndex == this.activity.creationImages.size() - 1) {
            this.activity.imageViewPager.setCurrentItem(currentIndex - 1);
        }
        this.activity.creationImages.remove(currentIndex);
        this.activity.pagerAdapter.imagePaths = this.activity.creationImages;
        this.activity.pagerAdapter.notifyDataSetChanged();
        Toast.makeText(this.activity, "Delete successfully", Toast.LENGTH_SHORT).show();
        if (this.activity.creationImages.size() == 0) {
            this.activity.finish();
        }
    }
}
