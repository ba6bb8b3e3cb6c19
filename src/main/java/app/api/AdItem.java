/*
 * Holds an ad item's settings object, read through getSettings.
 */
package app.api;

public class AdItem {
    AdSettings settings;

    public AdSettings getSettings() {
        return settings;
    }
}
