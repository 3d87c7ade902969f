package app.parser;

import org.json.JSONObject;

import app.model.JsonModel;

/**
 * Parses a JSON object into a model.
 */
public interface JsonModelParser {

    JsonModel parse(JSONObject json);
}
