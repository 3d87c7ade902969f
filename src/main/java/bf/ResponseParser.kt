package bf

import af.ResponseModel
import org.json.JSONObject

/**
 * Parses a response body into a model, or null when it cannot.
 */
interface ResponseParser {

    fun parse(json: JSONObject): ResponseModel?
}
