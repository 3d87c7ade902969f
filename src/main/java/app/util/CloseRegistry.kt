package app.util

/**
 * A producer that runs a handler once it is closed (CommonUtils.awaitCloseProducer).
 */
interface CloseRegistry {

    fun invokeOnClose(handler: (Throwable?) -> Unit)
}
