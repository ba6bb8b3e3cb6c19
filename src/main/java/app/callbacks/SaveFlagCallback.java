/*
 * Marks on SaveActivity that the user earned the reward from a rewarded ad. SaveLifecycleCallback
 * reads this flag when the ad closes.
 */
package app.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.renvezo.picspro.dashboard.SaveActivity;

public final class SaveFlagCallback implements OnUserEarnedRewardListener {
    public final SaveActivity activity;
    public SaveFlagCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        activity.rewardGranted = true;
    }
}
