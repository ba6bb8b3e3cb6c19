/*
 * Click handler that closes a dialog opened from the image editor, first resetting the editor's
 * tool colours and then dismissing the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.renvezo.picspro.dashboard.ImageEditorActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final ImageEditorActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(ImageEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.resetToolColors();
        dialog.dismiss();
    }
}
