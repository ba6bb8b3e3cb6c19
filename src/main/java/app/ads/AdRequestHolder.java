package app.ads;

import pa.b_2;

/**
 * Holds an instance of {@link pa.a_2} created from the given arguments.
 */
public final class AdRequestHolder {
    /**
     * The argument order is kept as given: config first, then callback.
     */
    public final pa.a_2 loader;

    /**
     * Creates the held instance from {@code config} and {@code callback}.
     *
     * @param config   passed to the held instance
     * @param callback passed to the held instance
     */
    public AdRequestHolder(va.a_2 config, b_2.a_2 callback) {
        loader = new pa.a_2(config, callback);
    }
}
