/*
 * Backs a grid with a list of ThemeItem rows; each cell is an ImageView that Glide fills from the
 * item's file path.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldevik.customs.calling.R;

import java.io.File;
import java.util.ArrayList;

import app.data.ThemeItem;

/** The grid of user-added images. */
public class ThemeAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<ThemeItem> themes;

    public ThemeAdapter(Context context, ArrayList<ThemeItem> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int position) {
        return themes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row's database id rather than the position, so an item keeps its id wherever it
        // sits in the grid.
        return themes.get(position).themeId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The layout's root must be an ImageView, since the whole view is cast to one below.
            view = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
        }
        // Glide shows the placeholder until the file decodes, and loading into a reused view
        // replaces any earlier request for it, so a recycled cell does not keep the old image.
        Glide.with(context).load(new File(themes.get(position).imagePath)).placeholder(R.drawable.gif_placeholder)
                .into((ImageView) view);
        return view;
    }
}
