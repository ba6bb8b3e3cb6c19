/*
 * Click handler that closes the delete dialog of OpenMyCreationImageActivity and takes no other
 * action, so choosing it deletes nothing here.
 */
package app.callbacks;

import android.view.View;

import com.renvezo.picspro.dashboard.OpenMyCreationImageActivity;

public final class OpenCreationDismissListener implements View.OnClickListener {
    public final OpenMyCreationImageActivity activity;

    public OpenCreationDismissListener(OpenMyCreationImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
