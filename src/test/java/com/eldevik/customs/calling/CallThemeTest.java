/*
 * Robolectric tests for setting up the caller-screen theme. They follow the overlay permission
 * gate into the main menu, the GIF grid into its preview screen, gallery images through add, apply
 * and delete, and the contact picker. The checks read the "BlockerPrefrences" file, the one the
 * call screen reads. Providers are reinstalled with empty maps before each test. Activities are
 * driven by calling their click handlers and result methods directly, and started intents are read
 * back from the shadows.
 */
package com.eldevik.customs.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.eldevik.customs.calling.GifData.MainMenuActivity;
import com.eldevik.customs.calling.GifData.SelectGifActivity;
import com.eldevik.customs.calling.IntechActivities.ApplyGalleryImageActivity;
import com.eldevik.customs.calling.IntechActivities.OverlayPermissionActivity;
import com.eldevik.customs.calling.IntechActivities.SelectSingleContacsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.dalverix.GifGridFragment;
import app.dalverix.GifThumbnailAdapter;
import app.data.ContactRepository;
import app.theme.ContactSearchListener;
import app.theme.ThemeGalleryFragment;

/** The caller screen theme: overlay gate, GIF menu and grid, GIF preview, gallery images and one contact. */
@RunWith(RobolectricTestRunner.class)
public class CallThemeTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        FakeProviders.contacts.clear();
        FakeProviders.images.clear();
        FakeProviders.install();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when nothing was started. getNextStartedActivity consumes the intent, so each
     * call sees the next one in order.
     */
    static String nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void grantContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Test
    public void overlayGateGoesOnOnlyOnceThePermissionIsGranted() {
        // The permission is off before the activity is built, so onCreate shows the toast asserted
        // next.
        ShadowSettings.setCanDrawOverlays(false);
        OverlayPermissionActivity gate = Robolectric.buildActivity(OverlayPermissionActivity.class).setup().get();
        // Matched exactly, including the doubled space.
        assertEquals("Allow  permission", ShadowToast.getTextOfLatestToast());
        // Without the permission, next starts nothing.
        gate.nextactiviyclick(null);
        assertNull(nextScreen(gate));
        gate.screenoveraypermission(null);
        // The request's own intent is kept so the result can be delivered against it.
        Intent settings = shadowOf(gate).getNextStartedActivityForResult().intent;
        // The permission is granted before the result arrives, so the result handler finds it and
        // turns the setting on.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(gate).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(prefs.getBoolean("overlay_enabled", false));
        gate.nextactiviyclick(null);
        assertEquals(MainMenuActivity.class.getName(), nextScreen(gate));
    }

    @Test
    public void menuToggleSwitchesTheCallScreenOnlyWithThePermission() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        // Without the permission, the toggle opens a dialog and leaves the setting off.
        menu.overlayToggle.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs.getBoolean("overlay_enabled", false));
        // Android 6 to 9 ask for the permission too.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            menu.overlayToggle.performClick();
        } finally {
            // Restored in finally, so a throwing click cannot leave the changed version for later
            // tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertFalse(prefs.getBoolean("overlay_enabled", false));
        ShadowSettings.setCanDrawOverlays(true);
        // With the permission, each click flips the stored setting: first on, then off.
        menu.overlayToggle.performClick();
        assertTrue(prefs.getBoolean("overlay_enabled", false));
        menu.overlayToggle.performClick();
        assertFalse(prefs.getBoolean("overlay_enabled", false));
    }

    /**
     * Clicks the tab and runs the pending fragment transaction at once so the fragment is
     * attached. It then returns what the menu's container holds, cast to GifGridFragment.
     */
    GifGridFragment grid(MainMenuActivity menu, int tab) {
        menu.findViewById(tab).performClick();
        menu.getFragmentManager().executePendingTransactions();
        return (GifGridFragment) menu.getFragmentManager().findFragmentById(R.id.active_menu_fragment);
    }

    @Test
    public void gridShowsTenThumbnailsForEachMode() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        GifGridFragment images = grid(menu, R.id.tab_images);
        assertEquals(10, images.adapter.getCount());
        // Still images start at position 0 and animated ones at 10, so animated item 9 is position
        // 19.
        assertEquals(0, images.adapter.items.get(0).position);
        GifGridFragment animated = grid(menu, R.id.tab_animated);
        assertEquals(10, animated.adapter.getCount());
        assertEquals(19, animated.adapter.items.get(9).position);
    }

    @Test
    public void aTappedGifAppliedForAllCallersIsStoredWhereTheCallScreenReadsIt() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        GifGridFragment animated = grid(menu, R.id.tab_animated);
        GridView gridView = animated.gridView;
        // Builds the fourth cell through the adapter and clicks its container, as a tap in the
        // grid would.
        View cell = animated.adapter.getView(3, null, gridView);
        cell.findViewById(R.id.thumbnail_container).performClick();
        // Animated cell 3 maps to index 10 + 3 = 13, held in the adapter's static field for the
        // preview screen.
        assertEquals(13, GifThumbnailAdapter.selectedIndex);
        Intent preview = shadowOf(menu).getNextStartedActivity();
        assertEquals(SelectGifActivity.class.getName(), preview.getComponent().getClassName());

        // The preview screen is built from the menu's intent, so it sees what the grid sent.
        SelectGifActivity select = Robolectric.buildActivity(SelectGifActivity.class, preview).setup().get();
        assertEquals(View.VISIBLE, select.gifView.getVisibility());
        select.ApplyGif(null);
        // Applying stores the index under "u_id", the key the call screen reads for all callers,
        // and turns GIF mode on.
        assertEquals(13, prefs.getInt("u_id", 0));
        assertTrue(prefs.getBoolean("is_gif_selected", false));
        // The preview is expected to close within 1500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(select.isFinishing());
    }

    @Test
    public void choosingAGifForOneContactNeedsTheContactsPermission() {
        // Set directly, as a tap in the grid would leave it.
        GifThumbnailAdapter.selectedIndex = 5;
        SelectGifActivity select = Robolectric.buildActivity(SelectGifActivity.class).setup().get();
        // Without READ_CONTACTS this click only requests the permission, with code 124.
        select.CancelGif(null);
        assertEquals(124, shadowOf(select).getLastRequestedPermission().requestCode);
        // Discards any activity the first click started, so nextScreen sees only the second
        // click's.
        shadowOf(select).getNextStartedActivity();
        grantContacts();
        select.CancelGif(null);
        // With the permission, index 5 is committed as the per-contact GIF before the contact
        // picker opens.
        assertEquals(5, prefs.getInt("single_gif_value", 0));
        assertTrue(prefs.getBoolean("is_single_gif_selected", false));
        assertEquals(SelectSingleContacsActivity.class.getName(), nextScreen(select));
    }

    @Test
    public void galleryImagesAreAddedAppliedAndDeleted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.tab_custom).performClick();
        menu.getFragmentManager().executePendingTransactions();
        ThemeGalleryFragment gallery = (ThemeGalleryFragment) menu.getFragmentManager().findFragmentById(R.id.active_menu_fragment);
        // No themes yet, so the empty view shows.
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());

        gallery.getView().findViewById(R.id.btnUploadImage).performClick();
        // The pick intent is expected within 300 ms of looper time after the upload click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Intent.ACTION_PICK, shadowOf(menu).getNextStartedActivityForResult().intent.getAction());
        // Id 7 is added before the result is delivered, so the gallery's lookup of the returned
        // URI finds its file path.
        FakeProviders.images.put("7", "/sdcard/DCIM/beach.png");
        gallery.onActivityResult(113, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(1, gallery.themes.size());
        assertEquals("/sdcard/DCIM/beach.png", gallery.themes.get(0).imagePath);
        assertEquals(View.GONE, gallery.emptyView.getVisibility());
        // An image the provider has no row for adds nothing.
        Intent unknown = new Intent().setData(Uri.parse("content://media/external/images/media/8"));
        gallery.onActivityResult(113, Activity.RESULT_OK, unknown);
        assertEquals(1, gallery.themes.size());

        // Tapping the first theme opens the apply screen for it.
        gallery.gridView.performItemClick(null, 0, 0);
        Intent apply = shadowOf(menu).getNextStartedActivity();
        ApplyGalleryImageActivity applyScreen = Robolectric.buildActivity(ApplyGalleryImageActivity.class, apply).setup().get();
        // A result the provider cannot resolve leaves the stored image at the tapped theme's path.
        applyScreen.onActivityResult(113, Activity.RESULT_OK, unknown);
        assertEquals("/sdcard/DCIM/beach.png", applyScreen.prefs.getImagePath());
        // Applying copies the path to "all_image_path" and sets is_gif_selected to false, so all
        // callers get the image. The screen finishes without any looper time.
        applyScreen.ApplyGif(null);
        assertEquals("/sdcard/DCIM/beach.png", prefs.getString("all_image_path", "no"));
        assertFalse(prefs.getBoolean("is_gif_selected", true));
        assertTrue(applyScreen.isFinishing());

        // A long press on item 0 asks for confirmation; the positive button deletes it, and the
        // empty view returns after the looper runs.
        gallery.gridView.getOnItemLongClickListener().onItemLongClick(gallery.gridView, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, gallery.themes.size());
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());
    }

    @Test
    public void contactSearchNarrowsTheListOrShowsAllWhenNothingMatches() {
        grantContacts();
        // Numbers are stored with spaces, as a phone book may hold them.
        FakeProviders.contacts.put("Ann Lee", "555 0101");
        FakeProviders.contacts.put("Bob Ray", "555 0202");
        SelectSingleContacsActivity pick = Robolectric.buildActivity(SelectSingleContacsActivity.class).setup().get();
        assertEquals(2, pick.listView.getAdapter().getCount());
        // The listener is driven directly rather than through a SearchView.
        ContactSearchListener search = new ContactSearchListener(pick);
        // A match swaps in searchAdapter with the one matching row.
        search.onQueryTextChange("bob");
        assertSame(pick.searchAdapter, pick.listView.getAdapter());
        assertEquals(1, pick.listView.getAdapter().getCount());
        // No match puts back an adapter with every contact rather than an empty list.
        search.onQueryTextChange("zed");
        assertNotSame(pick.searchAdapter, pick.listView.getAdapter());
        assertEquals(2, pick.listView.getAdapter().getCount());
    }

    @Test
    public void pickingAContactSavesItWithTheChosenGif() {
        grantContacts();
        FakeProviders.contacts.put("Ann Lee", "555 0101");
        prefs.edit().putInt("single_gif_value", 7).putBoolean("is_single_gif_selected", true).commit();
        SelectSingleContacsActivity pick = Robolectric.buildActivity(SelectSingleContacsActivity.class).setup().get();
        ListView list = pick.listView;
        // Picking removes spaces: "555 0101" is saved as "5550101" in prefs and as the row's key.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(pick.isFinishing());
        assertEquals("5550101", prefs.getString("single_number", ""));
        // The row takes the GIF choice from prefs, index 7 and selected flag 1, together with the
        // contact's name.
        try (Cursor row = new ContactRepository(pick).helper.getReadableDatabase().rawQuery(
                "select contactname, contactGifValue, contactisgifselected from single_contact where contactnumber = ?",
                new String[]{"5550101"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Ann Lee", row.getString(0));
            assertEquals(7, row.getInt(1));
            assertEquals(1, row.getInt(2));
        }
    }

    @Test
    public void withoutContactsPermissionThePickerAsksAndLeavesOnRefusal() {
        SelectSingleContacsActivity pick = Robolectric.buildActivity(SelectSingleContacsActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(pick).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PERMISSION_DENIED; refusing request 124 closes the picker.
        pick.onRequestPermissionsResult(124, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{-1});
        assertTrue(pick.isFinishing());
    }
}
