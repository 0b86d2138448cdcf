/*
 * Swaps the contact list's adapter as the search text changes. When the search adapter's filter
 * returns nothing, the list falls back to a new adapter over the full contact list. Otherwise it
 * shows the search adapter.
 */
package app.theme;

import android.widget.SearchView;

import com.eldevik.customs.calling.IntechActivities.SelectSingleContacsActivity;

import app.adapter.ContactListAdapter;

public class ContactSearchListener implements SearchView.OnQueryTextListener {
    public final SelectSingleContacsActivity activity;


    public ContactSearchListener(SelectSingleContacsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (activity.searchAdapter.filter(newText).isEmpty()) {
            ContactListAdapter contactListAdapter = new ContactListAdapter(activity, activity.contactList);
            activity.listView.setAdapter(contactListAdapter);
        } else {
            activity.listView.setAdapter(activity.searchAdapter);
            activity.searchAdapter.filter(newText);
        }
        activity.searchAdapter.filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }
}
