package app.dalverix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.f;
import com.bumptech.glide.g_2;
import com.eldevik.customs.calling.GifData.SelectGifActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GifThumbnailAdapter extends BaseAdapter {
    /**
     * Static so the clicked index outlives this adapter. The activity started on click gets no
     * extras, so this field alone carries the choice.
     */
    public static int selectedIndex;
    public Context context;
    /**
     * The constructor keeps the caller's list reference. Later changes to that list show up here
     * only after the adapter is notified.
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
        // Ids are just positions, so they change if items are reordered.
        return (long)position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Recycled rows reuse the holder stored in the view tag instead of searching the views
        // again.
        if (view == null) {
            holder = new ViewHolder();
            view = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(2131558461, viewGroup, false);
            holder.thumbnail = (ImageView) view.findViewById(2131362116);
            holder.container = (RelativeLayout) view.findViewById(2131362331);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ThumbnailItem item = this.items.get(position);
        g_2 requestManager = com.bumptech.glide.b_2.d(context);
        Integer resourceId = item.resourceId;
        f builder = new f<>(requestManager.o, requestManager, Drawable.class, requestManager.p);
        f requestBuilder = builder.y(resourceId);
        Context builderContext = builder.O;
        // Version key of the app, cached per package name
        String packageName = builderContext.getPackageName();
        e2.b_2 signature = (e2.b_2) v2.b_2.a.get(packageName);
        // putIfAbsent may lose a race to another thread. Using the returned value keeps one shared
        // signature per package.
        if (signature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                packageInfo = null;
            }
            // If package info cannot be read, a random UUID stands in for the version. The
            // signature then stays unique until the cache is cleared.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            signature = new v2.d_2(version);
            e2.b_2 existing = (e2.b_2) v2.b_2.a.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        // Masking with 0x30 keeps only the night-mode bits, so a day/night switch produces a
        // different cache key.
        int uiMode = builderContext.getResources().getConfiguration().uiMode;
        ((f) requestBuilder.a((com.bumptech.glide.request.e_2) new com.bumptech.glide.request.e_2().m(new v2.a_2(uiMode & 0x30, signature)))
                .e(2131230831))
                .x(holder.thumbnail);

        // A new listener is set on every bind, so a recycled row never opens the item it
        // previously showed.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
