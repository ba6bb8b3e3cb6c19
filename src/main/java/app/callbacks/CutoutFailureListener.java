/*
 * Failure callback for a Huawei task on the auto-cut screen. It hides the loader and shows a short
 * "Fail" toast, and the exception itself is never read.
 */
package app.callbacks;

import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

public final class CutoutFailureListener implements OnFailureListener {
    public final ImageAutoCutActivity activity;

    public CutoutFailureListener(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        activity.hideLoader();
        Toast.makeText(activity, "Fail", Toast.LENGTH_SHORT).show();
    }
}
