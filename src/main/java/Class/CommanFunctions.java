/*
 * Image and arithmetic helpers for drawing. scale resamples through ARGB arrays, taking the
 * nearest pixel. getPercentage works in whole numbers.
 */
package Class;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

    /** the image resized to width by height, pixel by nearest pixel */
    public static Image scale(Image image, int width, int height) {
        int srcW = image.getWidth();
        int srcH = image.getHeight();
        int[] src = new int[srcW * srcH];
        image.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] dst = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each target pixel reads the source pixel at its proportional position, rounded
                // down. For example, when a 100-wide image is scaled to 50, x 3 reads source
                // column 6.
                dst[y * width + x] = src[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        return Image.createRGBImage(dst, width, height, true);
    }

    /** percent of value */
    public static int getPercentage(int value, int percent) {
        // Multiplies before dividing so small percents keep their value: 240 at 15 gives 36. The
        // result truncates toward zero.
        return value * percent / 100;
    }
}
