/*
 * Two parallel tables of twenty drawable ids each, with the thumbnail at index i matching the GIF
 * at index i, so both arrays must keep the same length and order.
 */
package data;

import com.mobile.caller.id.locator.number.R;

/** The call screen's pictures: thumbnail i in the grid stands for GIF i. */
public class GifResources {
    public static final int[] thumbnailIds = {
            R.drawable.thumb_01, R.drawable.thumb_02, R.drawable.thumb_03, R.drawable.thumb_04, R.drawable.thumb_05,
            R.drawable.thumb_06, R.drawable.thumb_07, R.drawable.thumb_08, R.drawable.thumb_09, R.drawable.thumb_10,
            R.drawable.thumb_11, R.drawable.thumb_12, R.drawable.thumb_13, R.drawable.thumb_14, R.drawable.thumb_15,
            R.drawable.thumb_16, R.drawable.thumb_17, R.drawable.thumb_18, R.drawable.thumb_19, R.drawable.thumb_20};
    public static final int[] ids = {
            R.drawable.gif_01, R.drawable.gif_02, R.drawable.gif_03, R.drawable.gif_04, R.drawable.gif_05,
            R.drawable.gif_06, R.drawable.gif_07, R.drawable.gif_08, R.drawable.gif_09, R.drawable.gif_10,
            R.drawable.gif_11, R.drawable.gif_12, R.drawable.gif_13, R.drawable.gif_14, R.drawable.gif_15,
            R.drawable.gif_16, R.drawable.gif_17, R.drawable.gif_18, R.drawable.gif_19, R.drawable.gif_20};
    /**
     * Refers to the same array as ids, not a copy, so changing an element through either name
     * changes both.
     */
    public static final int[] gifIds = ids;
}
