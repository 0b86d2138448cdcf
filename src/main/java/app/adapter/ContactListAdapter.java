/*
 * Feeds a ListView from a contact list kept whole in all, while shown holds what the list
 * displays. filter rebuilds shown from all and tells the view to redraw, and every getter reads
 * shown, never all.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.data.SingleContact;

/** The phone's contacts, name over number; filter narrows the list to a search. */
public class ContactListAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The caller's list itself is kept, so later changes to it appear at the next filter.
     */
    public final List<SingleContact> all;
    public List<SingleContact> shown;

    public ContactListAdapter(Context context, List<SingleContact> contacts) {
        this.context = context;
        this.all = contacts;
        // A separate copy, so replacing shown during filtering never touches all.
        this.shown = new ArrayList<>(contacts);
    }

    /** Shows the contacts whose name or number holds the text (all for empty text) and returns them. */
    public List<SingleContact> filter(String text) {
        // Names are lowercased the same way, so name matches ignore case: "ann" finds "Ann Lee".
        String query = text.toLowerCase(Locale.ROOT);
        List<SingleContact> matches = new ArrayList<>();
        for (SingleContact contact : all) {
            // Numbers are compared as stored, so "555" matches "+15550100", while a query
            // containing letters can only match names.
            if (contact.contactName.toLowerCase(Locale.ROOT).contains(query) || contact.contactNumber.contains(query)) {
                matches.add(contact);
            }
        }
        shown = matches;
        notifyDataSetChanged();
        return matches;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions in shown, so an item's id changes after each filter.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated only when no view is given for reuse; text1 carries the name and text2 the
            // number.
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SingleContact contact = shown.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(contact.contactName);
        ((TextView) view.findViewById(android.R.id.text2)).setText(contact.contactNumber);
        return view;
    }
}
