/*
 * Gson type token capturing Map<String, Object> for deserializing generic JSON objects.
 */
package com.calmenex.stu.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class FragProgram$13$2 extends TypeToken<Map<String, Object>> {
    public FragProgram$13$2() {
    }
}
