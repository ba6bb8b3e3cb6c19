package listeners;

/**
 * Receives the position of a seek bar.
 */
public interface SeekListener {
    /**
     * Called with the bar's current position; the range is set by the caller.
     */
    void onProgress(float progress);
}
