package app.callbacks;

import com.renvezo.picspro.dashboard.SaveActivity;

public final class SaveFlagCallback implements c4.m_2 {
    public final SaveActivity activity;
    public SaveFlagCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c() {
        // Only records the reward. Saving waits until the lifecycle callback checks this flag.
        activity.rewardGranted = true;
    }
}
