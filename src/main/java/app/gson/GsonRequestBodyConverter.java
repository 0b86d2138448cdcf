package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import gsonstream.JsonWriter;
import httpclient.ByteStringBody;
import httpclient.MediaType;
import httpclient.RequestBody;

import okio.Buffer;
import okio.d_2;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Every body is labelled UTF-8 JSON, matching the writer's charset.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override // retrofit2.Converter
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        d_2 sink = new d_2(buffer);
        OutputStreamWriter writer = new OutputStreamWriter(sink, UTF_8);
        Gson gson = this.gson;
        if (gson.generateNonExecutableJson) {
            writer.write(")]}'\n");
        }
        JsonWriter jsonWriter = new JsonWriter(writer);
        if (gson.prettyPrinting) {
            jsonWriter.indent = "  ";
            jsonWriter.separator = ": ";
        }
        jsonWriter.serializeNulls = gson.f;
        this.adapter.write(jsonWriter, value);
        // Closing flushes the writer's buffered chars into the buffer. Reading the buffer earlier
        // could miss bytes.
        jsonWriter.close();
        return new ByteStringBody(MEDIA_TYPE, buffer.V());
    }
}
