/*
 * Handles the confirm button of the theme delete dialog: it removes the customthemetable row whose
 * themeid matches, then reloads the fragment's grid and closes the dialog.
 */
package app.theme;

import android.content.DialogInterface;

import app.data.ContactRepository;

public class DeleteThemeListener implements android.content.DialogInterface.OnClickListener {
    public final ThemeGalleryFragment fragment;
    public final String themeId;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ContactRepository repository = fragment.themeDb;
        repository.database.delete("customthemetable", "themeid=?", new String[]{themeId});
        // Reloading makes the grid and the empty view reflect the removal.
        fragment.loadThemes();
        dialog.dismiss();
    }

    public DeleteThemeListener(ThemeGalleryFragment fragment, String themeId) {
        this.fragment = fragment;
        this.themeId = themeId;
    }
}
