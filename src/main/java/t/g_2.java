package t;

/**
 * Turns a screen action number (1, 2, ...) into its zero-based case number.
 */
public final class g_2 {
    public static int b(int action) {
        return action - 1;
    }
}
