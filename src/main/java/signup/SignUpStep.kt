/*
 * Declares three sign-up stages, ordered by their declaration.
 */
package signup

enum class SignUpStep {
    InputtingEmail,
    VerifyingEmail,
    InputtingPhoneOrName,
}
