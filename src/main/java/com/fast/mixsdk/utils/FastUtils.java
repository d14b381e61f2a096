/*
 * Small static helpers: a linear search for a string in an array, a new empty map, and a map
 * turned into JSON text.
 */
package com.fast.mixsdk.utils;

import org.json.JSONObject;

import java.util.HashMap;

public class FastUtils {

    public static boolean contain(String[] array, String name) {
        for (String item : array) {
            // equals is called on each element, so a null element throws; a null name never
            // matches.
            if (item.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static HashMap<String, Object> getEmptyMap() {
        return new HashMap<String, Object>();
    }

    /**
     * The map as a JSON object's text.
     */
    public static String createJsonDataFormHashMap(HashMap<String, Object> map) {
        return new JSONObject(map).toString();
    }
}
