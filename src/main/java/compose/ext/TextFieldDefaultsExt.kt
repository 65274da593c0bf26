/*
 * Builds one Material 3 text field color set from AppTheme. The indicator line is transparent in
 * every state, and the container stays on the surface color in all states. In the error state the
 * text stays primary and the cursor keeps the accent color. Only the label and the leading and
 * trailing icons switch to error colors.
 */
package compose.ext

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ElriDex.AppTheme

object TextFieldDefaultsExt {

    val colors: TextFieldColors
        @Composable
        get() = TextFieldDefaults.colors(
            focusedTextColor = AppTheme.colors.textPrimary,
            unfocusedTextColor = AppTheme.colors.textPrimary,
            disabledTextColor = AppTheme.colors.textSecondary,
            errorTextColor = AppTheme.colors.textPrimary,
            focusedContainerColor = AppTheme.colors.surface,
            unfocusedContainerColor = AppTheme.colors.surface,
            disabledContainerColor = AppTheme.colors.surface,
            errorContainerColor = AppTheme.colors.surface,
            cursorColor = AppTheme.colors.accent,
            errorCursorColor = AppTheme.colors.accent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            errorLeadingIconColor = AppTheme.colors.error,
            errorTrailingIconColor = AppTheme.colors.error,
            focusedLabelColor = AppTheme.colors.labelFocused,
            unfocusedLabelColor = AppTheme.colors.labelUnfocused,
            disabledLabelColor = AppTheme.colors.textSecondary,
            errorLabelColor = AppTheme.colors.labelError,
            focusedPlaceholderColor = AppTheme.colors.textSecondary,
            unfocusedPlaceholderColor = AppTheme.colors.textSecondary,
            disabledPlaceholderColor = AppTheme.colors.textSecondary,
            errorPlaceholderColor = AppTheme.colors.textSecondary,
        )
}
