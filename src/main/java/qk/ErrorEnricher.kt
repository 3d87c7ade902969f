package qk

import org.json.JSONObject

/**
 * Reads the error out of an error response body.
 */
interface ErrorEnricher {

    fun parseError(json: JSONObject): Any?
}
