/*
 * Turns a response body into an object of type T. It streams the body's characters through a Gson
 * JsonReader into the supplied TypeAdapter, and it requires the whole document to be consumed.
 */
package com.ralvolio.translator;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * A {@link Converter} that reads a {@link ResponseBody} as JSON with the given Gson
 * {@link TypeAdapter}.
 */
public final class GsonBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        Reader reader = body.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Content left after the parsed value, such as a second object, makes the conversion
            // fail instead of being silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closes the body whether reading succeeds or throws, so its resources are released on
            // every path.
            body.close();
        }
    }
}
