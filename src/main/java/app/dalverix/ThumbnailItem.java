/*
 * Pairs a drawable resource id with its index in the thumbnail array.
 */
package app.dalverix;

public class ThumbnailItem {
    public int resourceId;
    public int position;

    public ThumbnailItem(int id, int position) {
        this.resourceId = id;
        this.position = position;
    }
}
