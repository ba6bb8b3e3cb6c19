/*
 * Click handler for the editor's back dialog. It closes the dialog before finishing the editor, so
 * the dialog is not left showing.
 */
package app.callbacks;

import android.view.View;

import com.renvezo.picspro.dashboard.ImageEditorActivity;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final ImageEditorActivity activity;

    public DismissAndFinishListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.backDialog.dismiss();
        activity.finish();
    }
}
