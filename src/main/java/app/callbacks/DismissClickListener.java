/*
 * Click handler that only dismisses the editor's back dialog and leaves the editor running.
 */
package app.callbacks;

import android.view.View;

import com.renvezo.picspro.dashboard.ImageEditorActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final ImageEditorActivity activity;

    public DismissClickListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.backDialog.dismiss();
    }
}
