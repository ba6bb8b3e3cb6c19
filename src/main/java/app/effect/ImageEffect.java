package app.effect;

/**
 * One step of an {@link app.filter.ImageFilter}: changes ARGB pixels in place, never their alpha.
 */
public interface ImageEffect {
    /**
     * argb is row-major and width * height long, with one int per pixel.
     */
    void apply(int[] argb, int width, int height);
}
