/*
 * Reports the data partition's total and available size through StatFs, formatted by the
 * platform's Formatter into locale-aware units.
 */
package systeminfo;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

/** Total and free internal storage. */
public class StorageInfoFragment extends InfoFragment {
    @Override
    public String info() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Available bytes are those free for apps to use, which can be fewer than the partition's
        // free blocks.
        return "Total internal storage: " + Formatter.formatFileSize(requireContext(), stat.getTotalBytes())
                + "\nFree internal storage: " + Formatter.formatFileSize(requireContext(), stat.getAvailableBytes());
    }
}
