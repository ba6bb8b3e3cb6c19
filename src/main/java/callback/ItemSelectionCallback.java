package callback;

/**
 * Told which row of a list was picked.
 */
public interface ItemSelectionCallback {
    /**
     * position is the index of the picked row in its list.
     */
    void onItemSelected(int position);
}
