/*
 * Gson type token that keeps the Map<String, Object> type for untyped JSON parsing.
 */
package com.calmenex.stu.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ProgramQueryParamsType extends TypeToken<Map<String, Object>> {
    public ProgramQueryParamsType() {
    }
}
