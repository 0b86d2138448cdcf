/*
 * Lets the user pick one phone contact and stores the call-screen choice held in preferences
 * against that contact. onCreate wires the search box and the list, then loads contacts at once or
 * after READ_CONTACTS is granted. A tap saves the row, records the number as the single contact
 * and closes the screen.
 */
package com.eldevik.customs.calling.IntechActivities;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldevik.customs.calling.R;

import java.util.ArrayList;

import app.adapter.ContactListAdapter;
import app.data.ContactRepository;
import app.data.SingleContact;
import app.theme.ContactSearchListener;
import preferences.BlockerPreferences;

/**
 * Lists the phone's contacts with a search. The picked contact is saved in single_contact with the GIF or
 * image chosen before, and becomes the single contact.
 */
public class SelectSingleContacsActivity extends AppCompatActivity {
    public ListView listView;
    public ArrayList<SingleContact> contactList = new ArrayList<>();
    /**
     * Null until loadContacts runs, which may wait for the permission.
     */
    public ContactListAdapter searchAdapter;
    public BlockerPreferences prefs;
    public ContactRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        prefs = new BlockerPreferences(this);
        // Opened here because saveContact writes through repository.database.
        repository = new ContactRepository(this).open();
        listView = findViewById(R.id.listView);
        ((SearchView) findViewById(R.id.contact_search)).setOnQueryTextListener(new ContactSearchListener(this));
        // Reads from the adapter by position, so a tap on a filtered list saves the contact shown
        // at that spot.
        listView.setOnItemClickListener((parent, view, position, id) ->
                saveContact((SingleContact) parent.getItemAtPosition(position)));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            // The answer arrives in onRequestPermissionsResult, which either loads the contacts or
            // closes the screen.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 124);
        }
    }

    public void loadContacts() {
        // Cleared first so that loading twice does not list each contact twice.
        contactList.clear();
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // A null cursor lists nothing instead of failing.
            while (cursor != null && cursor.moveToNext()) {
                // Spaces are stripped from numbers, so "+1 555 0100" is stored and matched as
                // "+15550100".
                contactList.add(new SingleContact(cursor.getString(0), cursor.getString(1).replace(" ", "")));
            }
        }
        // A fresh adapter wraps the list, which resets any search.
        searchAdapter = new ContactListAdapter(this, contactList);
        listView.setAdapter(searchAdapter);
    }

    public void saveContact(SingleContact contact) {
        ContentValues values = new ContentValues();
        values.put("contactnumber", contact.contactNumber);
        values.put("contactname", contact.contactName);
        // The values come from preferences as they are at tap time, so the choice made before this
        // screen opened is what gets saved.
        values.put("contactGifValue", prefs.getSingleGifIndex());
        values.put("contactimgpath", prefs.getSingleImagePath());
        values.put("contactisgifselected", prefs.isSingleGifSelected() ? 1 : 0);
        // Deleting by number first keeps at most one row per number, so picking the same contact
        // again replaces its choice.
        repository.database.delete("single_contact", "contactnumber = ?", new String[]{contact.contactNumber});
        repository.database.insert("single_contact", null, values);
        // Recorded after the row is written, and then the screen closes.
        prefs.setSingleNumber(contact.contactNumber);
        Toast.makeText(this, "Applied to " + contact.contactName, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer whose first result is a grant loads the list; an empty or denied result
        // closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            Toast.makeText(this, "Permission is needed to pick a contact", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
