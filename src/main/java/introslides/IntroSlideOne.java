/*
 * Inflates the shared slide layout and fills its picture, title and text from three resource ids
 * held in fields.
 */
package introslides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mobile.caller.id.locator.number.R;

/** An intro slide: a picture, a title and a line of text. The other slides change only these three. */
public class IntroSlideOne extends Fragment {
    /**
     * The fields are public and not final, so they can be changed before the view is created;
     * onCreateView reads them each time it runs.
     */
    public int imageRes = R.drawable.intro_1;
    public int titleRes = R.string.intro_title_1;
    public int textRes = R.string.intro_text_1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached because the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.intro_slide, container, false);
        ((ImageView) view.findViewById(R.id.slide_image)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.slide_title)).setText(titleRes);
        ((TextView) view.findViewById(R.id.slide_text)).setText(textRes);
        return view;
    }
}
