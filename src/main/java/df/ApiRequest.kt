package df

/**
 * A request an ApiClient executes.
 */
interface ApiRequest
