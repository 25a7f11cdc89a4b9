/*
 * Stand-in for the JSON helper of the video platform's common library: a(json, type) turns JSON
 * text into an object of that type with Gson.
 */
package com.example.dhcommonlib.util;

import com.google.gson.Gson;

public class b {

    public static <T> T a(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
