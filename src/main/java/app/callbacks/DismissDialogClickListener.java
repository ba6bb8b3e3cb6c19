/*
 * Click handler that closes the MainActivity exit dialog and takes no other action, so the
 * activity keeps running; the dialog must already exist on the activity when the click arrives.
 */
package app.callbacks;

import android.view.View;

import com.renvezo.picspro.dashboard.MainActivity;

/** Dismisses the exit dialog in MainActivity. */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
