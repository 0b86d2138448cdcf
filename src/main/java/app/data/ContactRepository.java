/*
 * Wraps the SQLite file callscreen.db. Helper creates its two tables the first time the file is
 * opened. open() makes the writable handle that writers use through database, while exists()
 * queries through the helper on its own.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The call screen's database: contacts with their own GIF or image, and the user-added images. */
public class ContactRepository {
    public final Helper helper;
    /**
     * Null until open() is called, so open() must come before any write through it.
     */
    public SQLiteDatabase database;
    public final SingleContact contact = new SingleContact();

    public ContactRepository(Context context) {
        helper = new Helper(context);
    }

    public ContactRepository open() {
        database = helper.getWritableDatabase();
        return this;
    }

    /** Whether a contact with this number or name has its own choice. */
    public boolean exists(String number, String name) {
        // Asks the helper directly, so it works even when open() was never called; String.valueOf
        // turns a null name into the text "null", which keeps the bound argument non-null.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select contactnumber from single_contact where contactnumber = ? OR contactname = ?",
                new String[]{number, String.valueOf(name)})) {
            // True when at least one row matches either the number or the name.
            return cursor.moveToFirst();
        }
    }

    public static class Helper extends SQLiteOpenHelper {
        public Helper(Context context) {
            // Database version 1; onCreate runs only when the file does not exist yet.
            super(context, "callscreen.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // These column names must match the keys that writers put into their ContentValues for
            // this table.
            db.execSQL("create table single_contact (id integer primary key autoincrement, contactnumber text,"
                    + " contactname text, contactGifValue integer, contactimgpath text, contactisgifselected integer)");
            db.execSQL("create table customthemetable (themeid integer primary key autoincrement, imgpath text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
