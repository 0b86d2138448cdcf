/*
 * Tests the number search and details screens over real HTTP. A local HttpServer answers the
 * validation requests, and the static RetrofitHolder.client is rebuilt against that server's port
 * before any screen is made. Retrofit posts its callbacks to the main looper, so await sleeps and
 * idles until the screen shows a result. Tests set ApiKeys.accessKey directly, or once through the
 * FetchTask template property. The @After method stops the server and nulls the client so no test
 * reaches another test's port.
 */
package com.mobile.caller.id.locator.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mobile.caller.id.locator.number.CloneAllActivities.CloneMainMenueActivity;
import com.mobile.caller.id.locator.number.CloneNumberSearch.DetailsNumberActivity;
import com.mobile.caller.id.locator.number.CloneNumberSearch.MapActivity;
import com.mobile.caller.id.locator.number.CloneNumberSearch.NumberActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.gson.GsonConverterFactory;
import app.lookup.ui.RetrofitHolder;
import config.ApiKeys;
import fetch.FetchTask;
import numverify.NumverifyServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Number search and number details against the numverify stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NumberLookupTest {
    /**
     * Server of the current test, stopped in stop(); stays null in tests that start none.
     */
    HttpServer server;

    @After
    public void stop() {
        // Null when the test started no server.
        if (server != null) {
            server.stop(0);
        }
        // The client is static, so resetting it keeps one test's port from reaching the next.
        RetrofitHolder.client = null;
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about 10 s. Each round runs main-looper work
     * because the response callback is posted there, and the final assertion fails if the
     * condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The shared client on the local server; answers come on the main thread, as Retrofit does on a device. */
    void pointAt(int port) {
        // The base URL ends in /api/ so relative endpoints such as validate resolve beneath it.
        // The callback executor posts each result to the main looper, where await's idle runs it.
        RetrofitHolder.client = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/api/")
                .addConverterFactory(new GsonConverterFactory(new Gson())).client(new OkHttpClient())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command)).build();
    }

    DetailsNumberActivity lookUp(String prefix, String number) {
        // The details screen reads these two extras: the number without its prefix, and the
        // dialling prefix chosen on the search screen.
        Intent intent = new Intent().putExtra("number_passed", number).putExtra("selected-country", prefix);
        return Robolectric.buildActivity(DetailsNumberActivity.class, intent).setup().get();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void searchFromTheMainMenuShowsTheNumbersRealFields() throws Exception {
        // Port 0 lets the system choose a free port, read back through getAddress. The server gets
        // key-1, the same value written to the template, so the key fetched through the menu
        // matches it.
        server = NumverifyServer.start(0, "key-1");
        pointAt(server.getAddress().getPort());
        File template = File.createTempFile("template", ".json");
        Files.write(template.toPath(), "{\"parameters\":{\"numverify_key\":{\"defaultValue\":{\"value\":\"key-1\"}}}}".getBytes());
        System.setProperty(FetchTask.TEMPLATE_PROPERTY, template.getPath());
        try {
            // After setup, idle runs the posted template work, after which ApiKeys.accessKey holds
            // key-1.
            CloneMainMenueActivity menu = Robolectric.buildActivity(CloneMainMenueActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("key-1", ApiKeys.accessKey);
            menu.findViewById(R.id.btn_search).performClick();
            // Builds the search screen from the intent the menu started, as the system would.
            NumberActivity search = Robolectric.buildActivity(NumberActivity.class,
                    shadowOf(menu).getNextStartedActivity()).setup().get();

            search.findViewById(R.id.country_picker).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The picker shows an AlertDialog list; the loop takes the first row starting with
            // United Kingdom (GB).
            ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            int uk = 0;
            while (!countries.getItemAtPosition(uk).toString().startsWith("United Kingdom (GB)")) {
                uk++;
            }
            shadowOf(countries).performItemClick(uk);
            shadowOf(Looper.getMainLooper()).idle();
            // Picking a country sets the code to +44 and shows the country name in the carrier
            // view and the code in the country view.
            assertEquals("+44", search.countryCode);
            assertEquals("United Kingdom", text(search, R.id.carrier));
            assertEquals("+44", text(search, R.id.country));

            // The number is typed without its prefix; the +44 travels separately as the
            // selected-country extra.
            search.numberInput.setText("2079460958");
            search.searchButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent details = shadowOf(search).getNextStartedActivity();
            assertEquals("2079460958", details.getStringExtra("number_passed"));
            assertEquals("+44", details.getStringExtra("selected-country"));

            DetailsNumberActivity result = Robolectric.buildActivity(DetailsNumberActivity.class, details).setup().get();
            // Waits until the name view is filled, which happens when the response arrives. That
            // view holds the valid flag as text, so it reads true here.
            await(() -> !text(result, R.id.name).isEmpty());
            assertEquals("true", text(result, R.id.name));
            assertEquals("2079460958", text(result, R.id.number));
            // The line type is shown in status, the country name in tvcity and the location in
            // timezone.
            assertEquals("landline", text(result, R.id.status));
            assertEquals("United Kingdom", text(result, R.id.tvcity));
            assertEquals("London", text(result, R.id.timezone));
            assertEquals("Find Successfully", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty(FetchTask.TEMPLATE_PROPERTY);
        }
    }

    @Test
    public void anEmptyFieldIsRefused() {
        // No number typed: the error is set on the input field and nothing is started.
        NumberActivity search = Robolectric.buildActivity(NumberActivity.class).setup().get();
        search.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter a number", search.numberInput.getError().toString());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void anEmptyKeyClosesTheTaskWithoutAsking() {
        // With an empty key the details screen finishes at once with the connectivity toast, so no
        // server is needed.
        ApiKeys.accessKey = "";
        DetailsNumberActivity result = lookUp("+1", "6502530000");
        assertTrue(result.isFinishing());
        assertEquals("Check your internet connection and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvalidNumberShowsFalseAndNull() throws Exception {
        // The short number comes back with valid false. The missing country is shown as the text
        // null and the toast asks the user to try again.
        server = NumverifyServer.start(0, "right-key");
        pointAt(server.getAddress().getPort());
        ApiKeys.accessKey = "right-key";
        DetailsNumberActivity result = lookUp("+1", "123");
        await(() -> !text(result, R.id.name).isEmpty());
        assertEquals("false", text(result, R.id.name));
        assertEquals("null", text(result, R.id.tvcity));
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNon200AnswerLeavesTheFields() throws Exception {
        // A server whose validate endpoint always answers 500 with no body, since length -1 means
        // none.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/validate", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        pointAt(server.getAddress().getPort());
        ApiKeys.accessKey = "k";
        DetailsNumberActivity result = lookUp("+1", "6502530000");
        // On a non-200 answer only a toast appears, and the name view keeps its empty text.
        await(() -> "Sorry Try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(result, R.id.name));
    }

    @Test
    public void aFailedRequestShowsItsError() throws Exception {
        // Binds and then stops a server so its port is known and refuses connections, making the
        // request fail outright.
        HttpServer closed = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        int port = closed.getAddress().getPort();
        closed.stop(0);
        pointAt(port);
        ApiKeys.accessKey = "k";
        DetailsNumberActivity result = lookUp("+1", "6502530000");
        // The failure writes into the location view, and the toast text starts with an exclamation
        // mark.
        await(() -> !text(result, R.id.location).isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("!"));
    }

    @Test
    public void mapButtonsOpenTheMapOnlyWhenACountryIsShown() {
        // With an empty key the screen is finishing but its views still respond. A search click
        // with no country shown toasts Invalid number data and starts nothing.
        ApiKeys.accessKey = "";
        DetailsNumberActivity result = lookUp("+1", "6502530000");
        result.searchButton.performClick();
        assertEquals("Invalid number data", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());

        // Once a country is shown, both the full-search and the back buttons open the map, passing
        // country and location as extras.
        result.countryView.setText("United States");
        result.locationView.setText("Mountain View, CA");
        result.findViewById(R.id.btn_FullSearch).performClick();
        Intent map = shadowOf(result).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("United States", map.getStringExtra("country"));
        assertEquals("Mountain View, CA", map.getStringExtra("location"));
        result.findViewById(R.id.backNumberList).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
