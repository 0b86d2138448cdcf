/*
 * A plain pair of a drawable id and a display name, filled in by whoever builds the list.
 */
package language;

/** One row of the language list: its flag and name. */
public class LanguageItem {
    public int flagResId;
    public String name;
}
