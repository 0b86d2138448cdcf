/*
 * Under the lock of the a_2 instance, reads every stored heartbeat, empties storage, writes the
 * heartbeats as a JSON object with a heartbeats array and version "2", then gzips and
 * base64-encodes the UTF-8 text. HeartBeatRecordTask locks the same object, so no heartbeat can be
 * stored between the read and the delete and then be lost.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A {@link Callable} that fetches, encodes into base64 and deletes all stored heartbeats */
public final class HeartBeatPayloadEncoder implements Callable<Object> {

    public final com.google.firebase.heartbeatinfo.a_2 heartBeatController;

    public HeartBeatPayloadEncoder(com.google.firebase.heartbeatinfo.a_2 heartBeatController) {
        this.heartBeatController = heartBeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        synchronized (heartBeatController) {
            // Grab all heartbeats from storage, then clear it
            HeartBeatStorage storage = heartBeatController.a.get();
            List<HeartBeatInfo> allHeartBeats = storage.getAllHeartBeats();
            // Storage is emptied before encoding, so from here on these heartbeats exist only in
            // this list.
            storage.deleteAllHeartBeats();
            JSONArray heartBeatsJsonArray = new JSONArray();
            for (int i = 0; i < allHeartBeats.size(); i++) {
                // Write each heartbeat into json format
                HeartBeatInfo heartBeat = allHeartBeats.get(i);
                JSONObject heartBeatJson = new JSONObject();
                heartBeatJson.put("agent", heartBeat.getUserAgent());
                heartBeatJson.put("dates", new JSONArray(heartBeat.getUsedDates()));
                heartBeatsJsonArray.put(heartBeatJson);
            }
            JSONObject rootJson = new JSONObject();
            rootJson.put("heartbeats", heartBeatsJsonArray);
            rootJson.put("version", "2");
            // Convert json object to gzipped base64 string
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try (OutputStream byteStream =
                         new Base64OutputStream(outputStream, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)) {
                // Gzip closes first, writing its trailer into the base64 stream, which then emits
                // its final partial group on close; only after both close is the buffer complete.
                try (GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream)) {
                    gzipStream.write(rootJson.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is ASCII, so decoding it as UTF-8 gives the exact text; the flags make
            // it URL-safe, one line and free of '=' padding.
            String base64Encoding = outputStream.toString("UTF-8");
            return base64Encoding;
        }
    }
}
