/*
 * Defers one ad load so it can be handed to an executor: run creates a yx from the stored context,
 * format and the request's a field, then calls its b method with the stored listener.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.yx;
import com.google.android.gms.internal.common.i_2;

public final class AdLoadRunnable implements Runnable {
    public final Context context;
    public final i_2 listener;
    public final AdFormat format;
    public final AdRequest request;

    public AdLoadRunnable(Context context, AdFormat adFormat, AdRequest adRequest, i_2 listener) {
        this.context = context;
        this.format = adFormat;
        this.request = adRequest;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        // A null request is passed on as null rather than dereferenced.
        new yx(context, this.format, this.request == null ? null : this.request.a).b(this.listener);
    }
}
