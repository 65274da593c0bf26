/*
 * Holds a verification label's text and whether it should be shown.
 */
package app.verification

data class VerificationLabelVO(
    val isVisible: Boolean,
    val label: String
)
