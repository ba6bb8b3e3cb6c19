package app.api;

import com.google.gson.annotations.SerializedName;

public class AdSettings {
    /**
     * Seconds that ads stay off after one was shown or failed.
     */
    @SerializedName("ads_time")
    Integer adsTime;

    /**
     * Null when the server omits "ads_time", so unboxing it without a check would throw.
     */
    public Integer getAdsTime() {
        return adsTime;
    }
}
