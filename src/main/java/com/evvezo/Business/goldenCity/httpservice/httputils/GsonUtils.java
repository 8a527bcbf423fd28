/*
 * Logs the raw text under the NetResult tag, then parses it with a new Gson into the type the
 * caller asks for.
 */
package com.evvezo.Business.goldenCity.httpservice.httputils;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    public static <Entity> Entity asEntity(String result, Type certainType) {
        Entity entity = null;

        try {
            Log.d("NetResult", result);
            Gson gson = new Gson();
            // Any exception from parsing is caught and printed, so callers get null and must check
            // for it.
            entity = gson.fromJson(result, certainType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }
}
