/*
 * Builds a grid of GIF thumbnails whose content depends on a stored preference. onCreateView
 * inflates the layout, reads BlockerPreferences, and picks one of two ten-entry ranges of
 * GifResources.thumbnailIds. configureAdapter wraps each id in a ThumbnailItem and hands the list
 * to a GifThumbnailAdapter, which is bound to the grid.
 */
package app.dalverix;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.eldevik.customs.calling.R;

import java.util.ArrayList;

import data.GifResources;
import preferences.BlockerPreferences;

public class GifGridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gif_grid, container, false);
        gridView = view.findViewById(R.id.gif_grid);
        BlockerPreferences preferences = new BlockerPreferences(getActivity());
        // Both bounds are inclusive, so each branch yields ten items, and the animated branch
        // needs thumbnailIds to hold at least 20 entries.
        if (preferences.isAnimated()) {
            adapter = configureAdapter(10, 19);
        } else {
            adapter = configureAdapter(0, 9);
        }
        gridView.setAdapter(adapter);
        return view;
    }

    private GifThumbnailAdapter configureAdapter(int min, int max) {
        ArrayList<ThumbnailItem> arr = new ArrayList<>();
        int itemId;
        for (int i = min; i <= max; i ++) {
            itemId = GifResources.thumbnailIds[i];
            // The item keeps i, its index in the whole array, not its slot in the grid, so a tap
            // in the animated set reports 10 to 19.
            arr.add(new ThumbnailItem(itemId, i));
        }
        return new GifThumbnailAdapter(getActivity(), arr);
    }

    public GifThumbnailAdapter adapter;
    public GridView gridView;
}
