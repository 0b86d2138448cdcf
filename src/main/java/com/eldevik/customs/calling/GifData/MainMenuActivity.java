/*
 * Hosts a three-tab menu whose content area, R.id.active_menu_fragment, is swapped by fragment
 * transactions, plus a button for the overlay flag kept in BlockerPreferences. onCreate binds the
 * views, creates prefs, draws the button from the stored flag, highlights a tab and loads a
 * GifGridFragment. The tab handlers repeat the same replace-then-highlight sequence. The animated
 * flag is the state shared between calls: the animated and images handlers load the same fragment
 * type and differ only in the value they store, and onCreate reads it back to choose the
 * highlighted tab.
 */
package com.eldevik.customs.calling.GifData;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mobile.caller.id.locator.number.R;

import app.dalverix.DismissDialogListener;
import app.dalverix.GifGridFragment;
import app.dalverix.OpenOverlaySettingsListener;
import app.theme.ThemeGalleryFragment;
import preferences.BlockerPreferences;

public class MainMenuActivity extends AppCompatActivity {
    /**
     * Bound in onCreate; resetTabColors and every tab handler use these, so they must be found
     * before any of them runs.
     */
    public TextView animatedText, customText, imagesText;
    public LinearLayout animatedLayout, customLayout, imagesLayout;
    /**
     * Created in onCreate; holds the overlay and animated flags that the toggle and the tab
     * handlers read and write.
     */
    public BlockerPreferences prefs;
    public Button overlayToggle;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores true before loading a fresh GifGridFragment; ImagesSelection stores false and loads
     * the same type, so the flag is the only difference between the two tabs.
     */
    public void AnimatedGifs(View view) {
        prefs.setAnimated(true);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        GifGridFragment gifGridFragment = new GifGridFragment();
        // replace removes whatever fragment the container held, so repeated taps leave a single,
        // newly created fragment each time.
        transaction.replace(R.id.active_menu_fragment, gifGridFragment);
        transaction.commit();

        // The reset must come first; highlighting before it would be undone by it.
        resetTabColors();

        animatedLayout.setBackgroundColor(getResources().getColor(R.color.active_tab_bg));
        animatedText.setTextColor(getResources().getColor(R.color.active_tab_text));
    }

    /**
     * Leaves the animated flag untouched, so the next onCreate highlights whichever of the
     * animated or images tabs was chosen last, never this one.
     */
    public void CustomViews(View view) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ThemeGalleryFragment fragment = new ThemeGalleryFragment();
        transaction.replace(R.id.active_menu_fragment, fragment);
        transaction.commit();

        resetTabColors();

        customLayout.setBackgroundColor(getResources().getColor(R.color.active_tab_bg));
        customText.setTextColor(getResources().getColor(R.color.active_tab_text));
    }

    public void ImagesSelection(View view) {
        prefs.setAnimated(false);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        GifGridFragment gifGridFragment = new GifGridFragment();
        transaction.replace(R.id.active_menu_fragment, gifGridFragment);
        transaction.commit();

        resetTabColors();

        imagesLayout.setBackgroundColor(getResources().getColor(R.color.active_tab_bg));
        imagesText.setTextColor(getResources().getColor(R.color.active_tab_text));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainmenu);

        overlayToggle = findViewById(R.id.overlay_toggler);

        animatedLayout = findViewById(R.id.tab_animated);
        customLayout = findViewById(R.id.tab_custom);
        imagesLayout = findViewById(R.id.tab_images);

        animatedText = findViewById(R.id.tab_animated_txt);
        customText = findViewById(R.id.tab_custom_txt);
        imagesText = findViewById(R.id.tab_images_txt);

        prefs = new BlockerPreferences(this);


        // The starting image follows the stored flag only, not the system permission, so it can
        // show on after the permission has been withdrawn.
        if (prefs.isOverlayEnabled()) {

            overlayToggle.setBackgroundResource(R.drawable.on_button);
        } else {

            overlayToggle.setBackgroundResource(R.drawable.off_button);

        }

        overlayToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay permission exists, and is checked, from Android 6 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(MainMenuActivity.this) : true) {
                    // Flips the stored flag and redraws the button to match; both always change
                    // together.
                    if (prefs.isOverlayEnabled()) {
                        prefs.setOverlayEnabled(false);
                        overlayToggle.setBackgroundResource(R.drawable.off_button);
                    } else {
                        prefs.setOverlayEnabled(true);
                        overlayToggle.setBackgroundResource(R.drawable.on_button);
                    }
                } else {
                    // Without the permission the flag stays as it is, and the dialog's buttons
                    // hand off to OpenOverlaySettingsListener or DismissDialogListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainMenuActivity.this);
                    builder.setMessage("Please enable Draw Overlay over other apps permission.")
                            .setCancelable(true)
                            .setPositiveButton("Ok", new OpenOverlaySettingsListener(MainMenuActivity.this))
                            .setNegativeButton("No", new DismissDialogListener(MainMenuActivity.this))
                            .create()
                            .show();
                }
            }
        });

        // true highlights the animated tab, false the images tab.
        boolean mode = prefs.isAnimated();

        resetTabColors();

        if (mode) {
            animatedLayout.setBackgroundColor(getResources().getColor(R.color.active_tab_bg));
            animatedText.setTextColor(getResources().getColor(R.color.active_tab_text));

        } else {

            imagesLayout.setBackgroundColor(getResources().getColor(R.color.active_tab_bg));
            imagesText.setTextColor(getResources().getColor(R.color.active_tab_text));
        }

        // Both branches start on a GifGridFragment, the same type the animated and images handlers
        // load.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        GifGridFragment gifGridFragment = new GifGridFragment();
        transaction.replace(R.id.active_menu_fragment, gifGridFragment);
        transaction.commit();
    }

    /**
     * Sets every tab to the inactive colours; callers then repaint only the chosen one.
     */
    public void resetTabColors() {

        imagesLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg));
        customLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg));
        animatedLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg));

        animatedText.setTextColor(getResources().getColor(R.color.tab_text));
        customText.setTextColor(getResources().getColor(R.color.tab_text));
        imagesText.setTextColor(getResources().getColor(R.color.tab_text));
    }
}
