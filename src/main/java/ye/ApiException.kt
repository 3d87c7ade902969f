package ye

/**
 * An error response: its code, the parsed error and the raw body.
 */
class ApiException(
    message: String? = null,
    @JvmField val errorCode: Int = 0,
    @JvmField val error: Any? = null,
    @JvmField val errorBody: String? = null
) : Exception(message)
