/*
 * Content providers registered under the contacts and media authorities that answer every query
 * from two static maps. Tests fill the maps before the app queries, and because the maps are
 * static and shared, each setUp clears them first. Writes do nothing, and selection, arguments and
 * sort order are ignored.
 */
package com.eldevik.customs.calling;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

/** The phone's contacts and its gallery, as the test gives them. */
public class FakeProviders {
    /**
     * Name to number, kept in insertion order so list rows follow the order tests put them in.
     */
    public static final Map<String, String> contacts = new LinkedHashMap<>();
    /**
     * Media id, taken from the URI's last segment, to file path.
     */
    public static final Map<String, String> images = new LinkedHashMap<>();

    public static void install() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /**
     * Inserts, updates and deletes change nothing and report null or 0 rows.
     */
    public abstract static class ReadOnly extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Phones by name (name, number), and the phone lookup by number. */
    public static class Contacts extends ReadOnly {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor uses the caller's projection and rows are filled by position, so a list
            // query must ask for name then number, and a lookup only for the name.
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean lookup = uri.getPath().startsWith("/phone_lookup/");
            for (Map.Entry<String, String> c : contacts.entrySet()) {
                if (!lookup) {
                    // A list query returns every contact, whatever the selection.
                    cursor.addRow(new Object[]{c.getKey(), c.getValue()});
                } else if (c.getValue().replace(" ", "").equals(uri.getLastPathSegment())) {
                    cursor.addRow(new Object[]{c.getKey()});
                }
            }
            return cursor;
        }
    }

    /** Gallery images by id: the DATA column holds the file path. */
    public static class Media extends ReadOnly {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // An unknown id gives an empty cursor, which callers see as no image.
            if (images.containsKey(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{images.get(uri.getLastPathSegment())});
            }
            return cursor;
        }
    }
}
