/*
 * Lightens colors toward white, one channel at a time.
 */
package com.brametra.kjvbible.common.util;

import android.graphics.Color;

public class ColorUtil {

    /**
     * Moves red, green and blue each toward white by the given fraction: 0 keeps the color, 1 gives
     * white. The result is opaque.
     */
    public static int shadeColor(int color, double percent) {
        return Color.rgb(shade(Color.red(color), percent), shade(Color.green(color), percent), shade(Color.blue(color), percent));
    }

    private static int shade(int channel, double percent) {
        // With percent 0.625, 0xC7 (199) becomes 199 + 56 × 0.625 = 234 (0xEA), and 0x78 (120)
        // gives 204.375, rounded to 204 (0xCC).
        return (int) Math.round(channel + (255 - channel) * percent);
    }
}
