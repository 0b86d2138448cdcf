/*
 * Lets the user pick a picture from the media store, remembers its file path through
 * BlockerPreferences and shows it as a preview. Picking needs storage access, requested with code
 * 2; once it is granted, onRequestPermissionsResult starts the same picker, with code 113, that
 * SelectImage would. onActivityResult then turns the returned content URI into a file path. One
 * button handler stores the path as the general image and closes. The other commits the path and
 * moves on to choosing a contact once contacts access is held.
 */
package com.eldevik.customs.calling.IntechActivities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mobile.caller.id.locator.number.R;

import preferences.BlockerPreferences;

public class ApplyGalleryImageActivity extends AppCompatActivity {
    public ImageView previewImage;
    public BlockerPreferences prefs;
    public String permissions[] = {Manifest.permission.READ_CONTACTS};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_gallery_image);
        previewImage = findViewById(R.id.gallery_image);
        prefs = new BlockerPreferences(this);
        // "no" is the value taken to mean no picture is stored yet. A path whose file cannot be
        // decoded leaves the preview empty, because decodeFile returns null.
        if (!prefs.getImagePath().equals("no")) {
            previewImage.setImageBitmap(BitmapFactory.decodeFile(prefs.getImagePath()));
        }
    }

    public void SelectImage(View view) {
        boolean granted = true;
        // With access missing this only asks and returns; if access is granted, the picker then
        // opens from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            granted = false;
        }
        if (granted) {
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(i, 113);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        Intent i;
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    i = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 113);
                } else {
                    Toast.makeText(this, "Permission is needed before", Toast.LENGTH_SHORT).show();
                }
                break;
            // Every other code lands here, including the 124 sent by CancelGif, so even a granted
            // contacts request shows this message and does not continue.
            default:
                Toast.makeText(this, "Permission is needed after", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode !=
                113 || resultCode != RESULT_OK
                || null == data) {
            return;
        }
        Uri selectedImage = data.getData();
        // The DATA column holds the file path behind the picked item, which decodeFile and the
        // stored preference need instead of the content URI.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(
                selectedImage,
                filePathColumn,
                null,
                null,
                null);
        // A provider may answer with no cursor, no row, no path column or no path: the stored
        // image is kept then.
        if (cursor == null) return;
        boolean found = cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String imageUrl = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
        cursor.close();
        if (imageUrl == null) return;
        prefs.setImagePath(imageUrl);
        previewImage.setImageBitmap(BitmapFactory.decodeFile(imageUrl));
        Log.i("iamin", "path = " + imageUrl);
    }

    public void CancelGif(View view) {
        boolean granted = true;
        if (permissions != null) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

        }
        if (granted == false) {
            ActivityCompat.requestPermissions(this, permissions, 124);
        } else {
            // Commits whatever path is stored now, which may be one from an earlier visit, before
            // moving on.
            prefs.commitImagePath(prefs.getImagePath());
            startActivity(new Intent(ApplyGalleryImageActivity.this, SelectSingleContacsActivity.class));
            finish();
        }

    }

    public void ApplyGif(View view) {
        prefs.setUseGif(false);
        String path = prefs.getImagePath();

        // This local shadows the prefs field for the rest of the method, so prefs below means the
        // raw SharedPreferences, not BlockerPreferences.
        SharedPreferences prefs = BlockerPreferences.context.getSharedPreferences("BlockerPrefrences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored under all_image_path in the BlockerPrefrences file and written synchronously by
        // commit before finish closes the screen.
        editor.putString("all_image_path", path);
        editor.commit();


        finish();
    }

}
