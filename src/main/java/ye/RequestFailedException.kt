package ye

/**
 * A request that could not be executed.
 */
class RequestFailedException(message: String, cause: Throwable) : Exception(message, cause)
