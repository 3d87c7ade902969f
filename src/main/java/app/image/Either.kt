package app.image

/**
 * The result of a load: the data, or an error.
 */
sealed class Either<out T> {

    data class Success<T>(val data: T) : Either<T>()

    data class Error(val error: Throwable) : Either<Nothing>()
}
