/*
 * Captures Map<String, Object> for Gson, which erasure would otherwise hide at runtime.
 */
package com.calmenex.stu.activities;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class QueryParamsType extends TypeToken<Map<String, Object>> {
    public QueryParamsType() {
    }
}
