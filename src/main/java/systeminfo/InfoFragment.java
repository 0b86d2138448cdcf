/*
 * Base for the info tabs: each subclass supplies info(), and the shared fragment_info layout shows
 * that string in one TextView. info() runs only in onCreateView, so the text is a reading taken
 * when the view is created and is refreshed only when the view is recreated.
 */
package systeminfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mobile.caller.id.locator.number.R;

/** A tab that shows lines of what the platform reports, as info() gives them. */
public abstract class InfoFragment extends Fragment {
    public TextView infoText;

    public abstract String info();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        infoText = view.findViewById(R.id.info_text);
        // info() runs while the fragment is attached, so subclasses may call requireContext()
        // inside it.
        infoText.setText(info());
        return view;
    }
}
