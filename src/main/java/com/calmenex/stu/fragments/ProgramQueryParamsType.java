package com.calmenex.stu.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing keeps the Map<String, Object> type readable by Gson at runtime.
 */
class FragProgram$13$1 extends TypeToken<Map<String, Object>> {
    public FragProgram$13$1() {
    }
}
