package app.callbacks;

import com.renvezo.picspro.dashboard.SaveActivity;

public final class SaveLifecycleCallback extends c4.i_2 {
    public final SaveActivity activity;
    public SaveLifecycleCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void g() {
        if (activity.rewardGranted)
            activity.saveWithoutWaterMark();
    }

    @Override
    public final void h() {

    }

    @Override
    public final void i() {

    }

    @Override
    public final void j() {

    }
}
