/*
 * Shows gallery images saved as themes in a grid and lets the user add, apply or delete them.
 * onCreateView opens the database, fills the grid through loadThemes and wires the clicks. A tap
 * stores that image path in preferences and opens ApplyGalleryImageActivity; a long press confirms
 * deletion through DeleteThemeListener. The upload button checks storage permission, requesting it
 * with code 2 if needed, then opens the image picker with code 113. onActivityResult saves the
 * picked path, makes it the current image and reloads.
 */
package app.theme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldevik.customs.calling.IntechActivities.ApplyGalleryImageActivity;
import com.eldevik.customs.calling.MindWork.ButtonClickRipple;
import com.eldevik.customs.calling.R;

import java.util.ArrayList;

import app.adapter.ThemeAdapter;
import app.data.ContactRepository;
import app.data.ThemeItem;
import preferences.BlockerPreferences;

public class ThemeGalleryFragment extends Fragment implements ButtonClickRipple.RippleCompleteListener {

    public BlockerPreferences themePrefs;
    public GridView gridView;
    public TextView emptyView;
    public ArrayList<ThemeItem> themes;
    public ContactRepository themeDb;
    /**
     * Only the first entry is checked, both in onRippleComplete and in the permission result.
     */
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_gallery, container, false);
        ((ButtonClickRipple) view.findViewById(R.id.btnUploadImage)).setOnRippleCompleteListener(this);
        themePrefs = new BlockerPreferences(getActivity());
        themeDb = new ContactRepository(getActivity());
        // Opened here because the insert in onActivityResult and the delete in DeleteThemeListener
        // both use its database field; onDestroyView closes it.
        themeDb.open();
        gridView = view.findViewById(R.id.gridView);
        emptyView = view.findViewById(R.id.empty);
        loadThemes();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes themes, which loadThemes keeps in step with the adapter it
                // sets.
                themePrefs.setImagePath(themes.get(position).imagePath);
                Intent intent = new Intent(getActivity(), ApplyGalleryImageActivity.class);
                startActivity(intent);
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog listener takes the id as a string, for the delete's selection
                // argument.
                String themeId = (new StringBuilder("")).append(themes.get(position).themeId).toString();
                (new android.app.AlertDialog.Builder(getActivity())).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Delete this !").setMessage("Are you sure you want to delet this.").setPositiveButton("OK", new DeleteThemeListener(ThemeGalleryFragment.this, themeId)).setNegativeButton("No", null).show();
                return true;
            }
        });
        return view;
    }

    /**
     * Rebuilds the theme list from every row of customthemetable and sets a new adapter each time,
     * so callers run it after any insert or delete. It reads through the helper's readable
     * database rather than the database field. With no rows, or with a query that throws
     * SQLiteException, the list is empty and emptyView is shown.
     */
    public void loadThemes() {

        ArrayList<ThemeItem> arrayList = new ArrayList<>();
        try {
            Cursor cursor = themeDb.helper.getReadableDatabase().rawQuery("select * from customthemetable ", null);
            if (cursor.moveToFirst()) {
                do {
                    // Each row becomes one ThemeItem; only the themeid and imgpath columns are
                    // read.
                    ThemeItem item = new ThemeItem();
                    item.themeId = cursor.getInt(cursor.getColumnIndex("themeid"));
                    item.imagePath = cursor.getString(cursor.getColumnIndex("imgpath"));
                    Log.i("iamind", "Data Getting contactlist App = " + item);
                    arrayList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
            // A failing query leaves the list empty
        }
        themes = new ArrayList<ThemeItem>(arrayList);
        ThemeAdapter themeAdapter = new ThemeAdapter(getActivity(), themes);
        gridView.setAdapter(themeAdapter);

        if (themes.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 113 is the request code used to open the picker from both onRippleComplete and
        // onRequestPermissionsResult. A cancelled pick or any other request falls through with no
        // change.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            String[] pathCoulmn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(uri, pathCoulmn, null, null, null);
            // A provider may answer with no cursor, no row, no path column or no path: nothing is
            // added then.
            if (cursor == null) return;
            // Both found and columnIndex >= 0 are checked, so getString is never called on an
            // empty cursor or with a -1 index.
            boolean found = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(pathCoulmn[0]);
            String path = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (path == null) return;
            ContentValues values = new ContentValues();
            values.put("imgpath", path);
            themeDb.database.insert("customthemetable", null, values);
            // The new image also becomes the current one in preferences, just as a grid tap would
            // do.
            themePrefs.setImagePath(path);
            loadThemes();
            Log.i("iamin", "path = " + path);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database that onCreateView opened.
        themeDb.helper.close();
    }

    @Override
    public void onRippleComplete(View v) {
        // With permission already granted the picker opens at once; otherwise the request with
        // code 2 carries on in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 113);
        } else {
            requestPermissions(permissions, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled. The picker opens when the first result is granted, and
        // any other code only shows a toast.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 113);
            } else {
                Toast.makeText(getActivity(), "Permission is needed before", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "Permission is needed after", Toast.LENGTH_SHORT).show();
        }
    }
}
