package app.callbacks;

import android.view.View;

import com.renvezo.picspro.dashboard.MainActivity;

/** Dismisses the exit dialog and finishes all activities of the task. */
public final class ExitAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is turned off before the dialog is dismissed and the task is finished.
        activity.preferenceHelper.setEnabled(false);
        activity.exitDialog.dismiss();
        // Finishes this activity and every activity below it in the same task, not just this one.
        activity.finishAffinity();
    }
}
