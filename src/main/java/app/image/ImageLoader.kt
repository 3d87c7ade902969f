package app.image

import androidx.compose.ui.graphics.painter.Painter

/**
 * Loads the image at a url, at the given size in pixels (-1 where unknown), as a painter.
 */
interface ImageLoader {

    suspend fun loadUrl(url: String, width: Int, height: Int): Either<Painter>
}
