package app.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Constraints

/**
 * A composable that loads and displays an image from a url.
 *
 * ### Example:
 *
 * ```
 * @Composable
 * fun MyApp(imageLoader: ImageLoader) {
 *     AsyncImage(
 *         imageLoader = imageLoader,
 *         url = "https://example.com/image.jpg",
 *         contentDescription = "myDescription",
 *         modifier = Modifier.fillMaxSize()
 *     )
 * }
 * ```
 *
 * @param imageLoader An [ImageLoader].
 * @param url The url of the image being loaded to be displayed.
 * @param contentDescription A text used by accessibility services to describe what this image
 * represents. This should always be provided unless this image is used for decorative purposes,
 * and does not represent a meaningful action that a user can take.
 * @param modifier A [Modifier].
 * @param contentScale An optional scale parameter used to determine the aspect ratio scaling to be
 * used if the bounds are a different size from the intrinsic size of the [Painter].
 * @param previewPlaceholder The painter to use in preview mode.
 * @param error The composable to be displayed when loading an image fails.
 *
 */
@Composable
fun AsyncImage(
    url: String,
    imageLoader: ImageLoader,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    previewPlaceholder: Painter? = null,
    placeholder: @Composable BoxWithConstraintsScope.() -> Unit = {},
    error: @Composable BoxWithConstraintsScope.() -> Unit = {}
) = BoxWithConstraints(modifier) {
    // True in Compose previews, where previewPlaceholder is used as the starting image.
    val isPreview = LocalInspectionMode.current
    // A dimension that is zero or unbounded is reported as -1
    val width = if (constraints.maxWidth > 0 && constraints.maxWidth < Constraints.Infinity) constraints.maxWidth else -1
    val height = if (constraints.maxHeight > 0 && constraints.maxHeight < Constraints.Infinity) constraints.maxHeight else -1
    // Fall back to the other dimension when one of them is missing
    val widthPx = if (width == -1) height else width
    // For example, maxWidth 300 with unbounded height gives 300 x 300; if both are missing, -1 x
    // -1 is passed to the loader.
    val heightPx = if (height == -1) widthPx else height
    // In inspection mode with a previewPlaceholder, that painter is shown without waiting for a
    // load. The state is not keyed on url, so after a url change the previous result stays visible
    // until the new load finishes.
    val state = remember { mutableStateOf(if (isPreview && previewPlaceholder != null) State.Success(previewPlaceholder) else State.Loading) }

    // Restarts only when url changes; a new size or imageLoader does not trigger another load.
    LaunchedEffect(url) {
        when (val result = imageLoader.loadUrl(url, widthPx, heightPx)) {
            is Either.Success -> {
                state.value = State.Success(result.data)
            }
            is Either.Error -> {
                // A failure replaces any image already shown with error().
                state.value = State.Error
            }
        }
    }

    when (val currentState = state.value) {
        is State.Loading -> placeholder()
        is State.Error -> error()
        is State.Success -> {
            Image(
                painter = currentState.painter,
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = contentScale,
                colorFilter = colorFilter
            )
        }
    }
}

private sealed class State {
    object Loading : State()
    data class Success(val painter: Painter) : State()
    object Error : State()
}
