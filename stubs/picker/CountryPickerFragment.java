// Stand-in for the country picker library (not served here): a dialog listing countries with name, ISO code and
// dialling code (from libphonenumber), calling the listener on a tap.
package picker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.yesterselga.countrypicker.Theme;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryPickerFragment extends DialogFragment {
    public static Theme theme = Theme.LIGHT;
    public CountryPickerListener listener;

    /** Every region libphonenumber knows, by English name: {name, ISO code, dialling code}. */
    public static List<String[]> countries() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<String[]> list = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            list.add(new String[]{new Locale("", region).getDisplayCountry(Locale.ENGLISH), region,
                    "+" + util.getCountryCodeForRegion(region)});
        }
        list.sort(Comparator.comparing(c -> c[0]));
        return list;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String[]> countries = countries();
        String[] rows = new String[countries.size()];
        for (int i = 0; i < rows.length; i++) {
            String[] c = countries.get(i);
            rows[i] = c[0] + " (" + c[1] + ")  " + c[2];
        }
        int style = theme == Theme.DARK ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        return new AlertDialog.Builder(requireContext(), style)
                .setTitle(getArguments() == null ? null : getArguments().getString("dialogTitle"))
                .setItems(rows, (dialog, which) -> {
                    String[] c = countries.get(which);
                    if (listener != null) {
                        // Every country gets the platform's generic map icon as its flag id here,
                        // whereas the library passes the drawable of the chosen country's flag.
                        listener.onSelectCountry(c[0], c[1], c[2], android.R.drawable.ic_dialog_map);
                    }
                })
                .create();
    }
}
