package af

/**
 * A model parsed from a response body.
 */
interface ResponseModel
