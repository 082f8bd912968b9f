/*
 * Gson TypeAdapter for String values: read maps a JSON null to null, and write emits the string or
 * a JSON null, so an array read in goes back out as its bracketed text rather than as an array.
 */
package com.garritia.garritia_app.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a plain string, or an array of strings as the text of its list form.
 */
public class LenientStringAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (reader.peek() == JsonToken.STRING) {
            return reader.nextString();
        } else {
            // Every other token is read as an array: ["a", 5] becomes "[a, 5]", since nextString
            // also takes numbers, while a bare number, boolean or object makes beginArray throw
            // IllegalStateException.
            List<String> listItems = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                listItems.add(reader.nextString());
            }
            reader.endArray();
            return listItems.toString();
        }
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value);
    }

}
