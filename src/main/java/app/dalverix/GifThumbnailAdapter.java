/*
 * Feeds a grid view with thumbnail cells, each showing a resource image loaded through Glide with
 * a placeholder until it is ready. A tap does not pass the choice in the Intent: the click handler
 * writes the item's position into the static selectedIndex, then starts SelectGifActivity, so that
 * field holds the last tapped index once the activity starts. Cells are recycled through a
 * ViewHolder stored in each view's tag.
 */
package app.dalverix;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.eldevik.customs.calling.GifData.SelectGifActivity;
import com.eldevik.customs.calling.R;

import java.util.ArrayList;
import java.util.List;

public class GifThumbnailAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by every adapter instance and outlives them; it holds
     * ThumbnailItem.position and stays 0 until the first tap.
     */
    public static int selectedIndex;
    public Context context;
    /**
     * getCount and getItem dereference this without a check, so it must be set, which the
     * constructor does.
     */
    public List<ThumbnailItem> items = null;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable if the list changes.
        return (long)position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled view already carries its holder in the tag, so findViewById runs only when a
        // cell is first inflated.
        if (view == null) {
            holder = new ViewHolder();
            view = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_gif_thumbnail, viewGroup, false);
            holder.thumbnail = view.findViewById(R.id.gif_thumbnail);
            holder.container = view.findViewById(R.id.thumbnail_container);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ThumbnailItem item = this.items.get(position);
        // The signature keys the cache on the app's version and the night-mode bits of the configuration, so
        // an update or a day/night switch loads the resource again.
        Glide.with(context).load(item.resourceId)
                .apply(RequestOptions.signatureOf(AndroidResourceSignature.obtain(context)))
                .placeholder(R.drawable.gif_placeholder)
                .into(holder.thumbnail);

        // A new listener is attached on every bind, replacing the one from the view's previous
        // item, so a recycled cell reports its current item.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before startActivity so the launched activity finds the new value.
                selectedIndex = item.position;
                Intent intent = new Intent(context, SelectGifActivity.class);
                context.startActivity(intent);
            }
        });

        return view;
    }

    public GifThumbnailAdapter(Context context, ArrayList<ThumbnailItem> items) {
        super();
        this.context = context;
        this.items = items;
    }

    public class ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout container;
    }
}
