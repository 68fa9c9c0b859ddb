/*
 * Checks UtilDrawable's singleton lookups: resource ids found by drawable name, and color pairs
 * derived by lightening a category's color for a testament number.
 */
package com.brametra.kjvbible.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.brametra.kjvbible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilDrawableTest {

    @Test
    public void findsDrawablesByName() {
        assertEquals(R.drawable.ic_launcher, UtilDrawable.getmInstance().getDrawableId("ic_launcher"));
        // An unknown name yields 0 rather than throwing.
        assertEquals(0, UtilDrawable.getmInstance().getDrawableId("no_such_drawable"));
    }

    /**
     * color_gospels is #C77800 and color_law #8E2A1E: each channel moves toward white by the
     * fraction, rounded.
     */
    @Test
    public void givesShadesOfTheCategoryColorAndFallsBackToLaw() {
        // The donut pair matches fractions 0.625 and 0.125: red 0xC7 (199) gives 199 + 56 × 0.625
        // = 234 (0xEA) and 199 + 7 = 206 (0xCE).
        assertArrayEquals(new int[]{0xFFEACC9F, 0xFFCE8920}, UtilDrawable.getmInstance().getColorDonut("The Gospels", 2));
        assertArrayEquals(new int[]{0xFFD49639, 0xFFCE8920}, UtilDrawable.getmInstance().getColorStyle("The Gospels", 2));
        // A known category under the other testament is not matched.
        assertArrayEquals(new int[]{0xFFD5AFAB, 0xFF9C453A}, UtilDrawable.getmInstance().getColorDonut("The Gospels", 1));
    }
}
