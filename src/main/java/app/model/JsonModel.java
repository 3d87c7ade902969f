package app.model;

/**
 * A model parsed from a JSON object.
 */
public interface JsonModel {
}
