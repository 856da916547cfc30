package signutil;

/**
 * Page sizes of the signing screen.
 */
public class SignPageUtils {

    /**
     * Width of a page in the coordinates signatures are placed in.
     */
    public static final int PDF_RATIO_WIDTH = 600;

    /**
     * A page of height x width (PDF points) in signing coordinates, where every page is 600 wide:
     * {height, width}. An A4 page of 842 x 595 gives {849, 600}.
     */
    public static int[] scale(int height, int width) {
        if (width <= 0) {
            return new int[]{height, width};
        }
        return new int[]{Math.round(height * (float) PDF_RATIO_WIDTH / width), PDF_RATIO_WIDTH};
    }
}
