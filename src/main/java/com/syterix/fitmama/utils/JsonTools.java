package com.syterix.fitmama.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists as JSON array text. Both writers give the same text as new JSONArray(list).toString()
 * (strings quoted, numbers bare); both readers accept a number or a numeric string per element.
 */
public final class JsonTools {

    private JsonTools() {
    }

    public static String jsonListToString(List<?> list) {
        return new JSONArray(list).toString();
    }

    public static String jsonListToStringAsArray(List<?> list) {
        return jsonListToString(list);
    }

    public static List<String> jsonToStringArrayList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<String> out = new ArrayList<String>(array.length());
            for (int i = 0; i < array.length(); i++) {
                out.add(array.getString(i));
            }
            return out;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static List<Long> jsonToLongArrayList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<Long> out = new ArrayList<Long>(array.length());
            for (int i = 0; i < array.length(); i++) {
                out.add(array.getLong(i));
            }
            return out;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
