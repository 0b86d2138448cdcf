/*
 * Holds one customthemetable row: the id, which the grid uses as the item id, and the image file
 * path.
 */
package app.data;

/** A user-added image: its customthemetable row. */
public class ThemeItem {
    public int themeId;
    public String imagePath;
}
