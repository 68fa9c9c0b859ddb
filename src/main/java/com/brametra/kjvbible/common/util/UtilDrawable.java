/*
 * Supplies drawable resource ids looked up by name, and pairs of shaded colors for Bible book
 * categories, all read through CustomApplication's context. The two color methods share one
 * decision chain. The testament number and the exact category string pick a base color resource,
 * and each pair is built by passing that color to ColorUtil.shadeColor with two different factors.
 * Any combination not listed falls back to the law color.
 */
package com.brametra.kjvbible.common.util;

import com.brametra.kjvbible.R;
import com.brametra.kjvbible.common.controller.CustomApplication;

/**
 * Has no instance fields, so the shared instance carries no state, and every lookup reads the
 * resources again.
 */
public class UtilDrawable {
    private static UtilDrawable mInstance = null;

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     */
    public static UtilDrawable getmInstance() {
        if (mInstance == null) {
            mInstance = new UtilDrawable();
        }
        return mInstance;
    }

    public int getDrawableId(String type){
      // getIdentifier finds a drawable by its resource name within this app's package. It returns
      // 0 when no drawable has that name, so callers receive 0 rather than an exception for an
      // unknown type.
      return   CustomApplication.getContext().getResources().getIdentifier(type, "drawable", CustomApplication.getContext().getPackageName());
    }

    /**
     * Returns a new two-element array. Index 0 is the category's base color shaded by 0.625, and
     * index 1 is the same color shaded by 0.125. Five categories are recognised for testament 1
     * and five for testament 2.
     */
    public int[] getColorDonut(String category, int testaments) {
        int[] colors;
        // Each branch tests testaments first, and && short-circuits, so category is read only when
        // the number matches. A null category therefore throws only for testaments 1 or 2; for any
        // other number it is never touched and the default pair is returned.
        if ((testaments == 1) && (category.equals("Pentateuch"))) {
            // Both entries resolve the same color resource, so the two values differ only by their
            // shade factor.
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_law), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_law), 0.125)};
        } else if ((testaments == 1) && (category.equals("Historical books"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_history), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_history), 0.125)};
        } else if ((testaments == 1) && (category.equals("Sapiential books"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_poetry), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_poetry), 0.125)};
        } else if ((testaments == 1) && (category.equals("Prophetic books"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_major_prophets), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_major_prophets), 0.125)};
        } else if ((testaments == 1) && (category.equals("Minor Prophets"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_minor_prophets), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_minor_prophets), 0.125)};
        } else if ((testaments == 2) && (category.equals("The Gospels"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_gospels), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_gospels), 0.125)};
        } else if ((testaments == 2) && (category.equals("Historical book"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_history_new), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_history_new), 0.125)};
        } else if ((testaments == 2) && (category.equals("Pauline Epistles"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_paul_letter), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_paul_letter), 0.125)};
        } else if ((testaments == 2) && (category.equals("General Epistles"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_general_letter), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_general_letter), 0.125)};
        } else if ((testaments == 2) && (category.equals("Revelation"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_prophecy), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_prophecy), 0.125)};
        } else {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_law), 0.625), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_law), 0.125)};
        }
        // A fresh array is built on every call, so a caller can change it without affecting later
        // results.
        return colors;
    }

    /**
     * Uses the same mapping and fallback as getColorDonut and differs only in index 0, which is
     * shaded by 0.225 instead of 0.625. Index 1 still uses 0.125, so both methods return the same
     * second color for the same input.
     */
    public int[] getColorStyle(String category, int testaments) {
        int[] colors;
        // The same null rule applies here: category is read only after the testament number
        // matches.
        if ((testaments == 1) && (category.equals("Pentateuch"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_law), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_law), 0.125)};
        } else if ((testaments == 1) && (category.equals("Historical books"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_history), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_history), 0.125)};
        } else if ((testaments == 1) && (category.equals("Sapiential books"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_poetry), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_poetry), 0.125)};
        } else if ((testaments == 1) && (category.equals("Prophetic books"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_major_prophets), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_major_prophets), 0.125)};
        } else if ((testaments == 1) && (category.equals("Minor Prophets"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_minor_prophets), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_minor_prophets), 0.125)};
        } else if ((testaments == 2) && (category.equals("The Gospels"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_gospels), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_gospels), 0.125)};
        } else if ((testaments == 2) && (category.equals("Historical book"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_history_new), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_history_new), 0.125)};
        } else if ((testaments == 2) && (category.equals("Pauline Epistles"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_paul_letter), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_paul_letter), 0.125)};
        } else if ((testaments == 2) && (category.equals("General Epistles"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_general_letter), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_general_letter), 0.125)};
        } else if ((testaments == 2) && (category.equals("Revelation"))) {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_prophecy), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_prophecy), 0.125)};
        } else {
            colors = new int[]{ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_law), 0.225), ColorUtil.shadeColor(CustomApplication.getContext().getResources().getColor(R.color.color_law), 0.125)};
        }
        // As in getColorDonut, the returned array is new on every call and holds exactly two
        // colors.
        return colors;
    }
}
