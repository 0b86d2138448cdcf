// Stand-in for android-gif-drawable's GifImageView: the real one loads a native library that cannot load here,
// so this is a plain ImageView (a GIF shows its first frame).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {
    /**
     * Only the constructor used when inflating from XML exists here; the library class also offers
     * a Context-only constructor and ones with style arguments.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
