/*
 * Holds small composable lambdas that draw icons or checkbox states with fixed inputs, for use as
 * sample slot content.
 */
package app.ui.button

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calmenex.stu.R
import theme.LocalColors

/**
 * Draws nothing, for slots that must be given some content.
 */
private val previewEmpty: @Composable () -> Unit = { }

/**
 * The content description is null, so accessibility services treat the logo as decorative.
 */
private val previewLogo: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.stripe_logo),
        contentDescription = null,
    )
}

/**
 * The tint is read from LocalColors, so this must run where that local is provided.
 */
private val previewBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back icon",
        tint = LocalColors.current.textInteractive,
    )
}

private val previewCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close icon",
        tint = LocalColors.current.textInteractive,
    )
}

/**
 * The click handler is empty, so tapping has no effect here.
 */
private val previewCheckboxOff: @Composable () -> Unit = {
    CustomCheckbox(
        onClick = {},
    )
}

/**
 * Same as the off sample, but passes checked = true.
 */
private val previewCheckboxOn: @Composable () -> Unit = {
    CustomCheckbox(
        checked = true,
        onClick = {},
    )
}
