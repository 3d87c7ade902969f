package components

import android.content.res.Resources

/**
 * A message for the user: a string resource or plain text.
 */
sealed class UiMessage {

    abstract fun asString(resources: Resources): String

    class Resource(private val id: Int) : UiMessage() {
        override fun asString(resources: Resources): String = resources.getString(id)
    }

    class Text(private val text: String) : UiMessage() {
        override fun asString(resources: Resources): String = text
    }
}
