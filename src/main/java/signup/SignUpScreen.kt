/*
 * Draws a sign-up form as a callable object whose constructor values fix everything it shows, so a
 * changed state means building a new instance and invoking it again. invoke lays out an email
 * field, an optional second input field, a separator, an animated error line and a sign-up button
 * in one full-width column. showError decides both whether the second field appears and which
 * keyboard action the email field offers. A button click runs onSignUp first and then hides the
 * soft keyboard.
 */
package signup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import components.ButtonState
import components.ErrorText
import components.PrimaryButton
import components.Separator
import components.UiMessage

import fields.EmailField
import fields.EmailState
import fields.InputField
import fields.InputState

import layout.FieldGroup

import com.calmenex.stu.R

// Sign-up form body, shown inside an AnimatedVisibility.
@OptIn(ExperimentalComposeUiApi::class)
class SignUpScreen(
    val errorMessage: UiMessage?,
    val enabled: Boolean,
    val onSignUp: () -> Unit,
    val keyboardController: SoftwareKeyboardController?,
    val imeFlags: Int,
    val emailState: EmailState,
    val showError: Boolean,
    val trailingIcon: InputState
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            FieldGroup {
                EmailField(
                    showClear = true,
                    emailState,
                    isEmpty = emailState.text.isEmpty(),
                    imeAction = if (showError) ImeAction.Next else ImeAction.Done
                )
                if (showError) {
                    InputField(trailingIcon, ImeAction.Done, true)
                }
                Separator(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 16.dp),
                    3
                )
            }
            // The error line animates in and out purely on whether errorMessage is non-null.
            AnimatedVisibility(
                errorMessage != null
            ) {
                val text =
                    errorMessage?.asString(LocalContext.current.resources)

                // While the exit animation runs, errorMessage can already be null, so the
                // empty-string fallback keeps ErrorText drawable as it fades.
                ErrorText(
                    text = text ?: "",
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The Boolean enabled flag maps onto ButtonState; on click, onSignUp runs first, and
            // if keyboardController is null only onSignUp runs.
            PrimaryButton(
                text = stringResource(id = R.string.sign_up),
                enabled = if (enabled) ButtonState.Enabled else ButtonState.Disabled,
                onClick = {
                    onSignUp()
                    keyboardController?.hide()
                }
            )
        }
    }
}
