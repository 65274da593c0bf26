package app.form

import android.text.InputType

/**
 * Sealed class representing the different types of form fields.
 */
sealed class FormField(
    open val placeholder: String?,
    open val label: String?,
    open val onErrorColor: Int = 0,
    open val borderColor: Int = 0,
    open val focusedBorderColor: Int = 0,
    open val inputTextColor: Int = 0,
    open val labelTextColor: Int = 0,
    open val inputFieldBackgroundColor: Int = 0,
) {
    /**
     * A free-text field with a minimum and a maximum length.
     */
    data class Text(
        val text: String? = null,
        val minLength: Int = 0,
        val maxLength: Int = Int.MAX_VALUE,
        override val placeholder: String? = null,
        override val label: String? = null,
        override val onErrorColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val inputTextColor: Int = 0,
        override val labelTextColor: Int = 0,
        override val inputFieldBackgroundColor: Int = 0,
    ) : FormField(placeholder, label, borderColor, focusedBorderColor)

    /**
     * A field for an e-mail address.
     */
    data class Email(
        val email: String? = null,
        override val placeholder: String? = null,
        override val label: String? = null,
        override val onErrorColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val inputTextColor: Int = 0,
        override val labelTextColor: Int = 0,
        override val inputFieldBackgroundColor: Int = 0,

        ) : FormField(placeholder, label, borderColor, focusedBorderColor)

    /**
     * A field that allows selection from a list of options.
     */
    data class Select(
        val options: List<SelectOption> = emptyList(),
        val select: List<SelectOption> = emptyList(),
        override val placeholder: String? = null,
        override val label: String? = null,
        override val onErrorColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val inputTextColor: Int = 0,
        override val labelTextColor: Int = 0,
        override val inputFieldBackgroundColor: Int = 0,
    ) : FormField(placeholder, label, borderColor, focusedBorderColor)

}

/**
 * normalizedState is derived once, from the state passed at construction. Each subclass is a data
 * class, so copy() calls the constructor and runs normalize again.
 */
sealed class FieldState<T>(
    open val state: FormField,
    val normalizedState: T,
    open val inputType: Int
) {
    data class EmailField<T>(
        override val state: FormField.Email = FormField.Email(),
        val onStateChanged: (FormField.Email) -> Unit = ::defaultNormalize,
        val onEmailChanged: (String) -> Unit = ::ignoreEmail,
        val normalize: (FormField.Email) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit = ::ignoreFocus,
        override val inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    ) : FieldState<T>(state, normalize(state), inputType) {
        /**
         * These no-op defaults let a field be built with only normalize given, because normalize
         * is the one parameter without a default.
         */
        companion object {
            private fun defaultNormalize(it: FormField.Email) = Unit
            private fun ignoreEmail(it: String) = Unit
            private fun ignoreFocus(focused: Boolean) = Unit
        }
    }

    data class SelectField<T>(
        override val state: FormField.Select = FormField.Select(),
        val onStateChanged: (FormField.Select) -> Unit = ::ignoreState,
        val onSelected: (List<SelectOption>) -> Unit = ::ignoreSelection,
        val normalize: (FormField.Select) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit = ::ignoreFocus,
        val onCheckMarkPressed: () -> Unit = ::ignoreCheckMark,
        override val inputType: Int = 176
    ) : FieldState<T>(state, normalize(state), inputType) {
        /**
         * These no-ops make every callback optional. Only normalize has to be supplied.
         */
        companion object {
            private fun ignoreState(it: FormField.Select) = Unit
            private fun ignoreFocus(focused: Boolean) = Unit
            private fun ignoreCheckMark() = Unit
            private fun ignoreSelection(it: List<SelectOption>) = Unit
        }
    }

    data class TextField<T>(
        override val state: FormField.Text = FormField.Text(),
        val onStateChanged: (FormField.Text) -> Unit = ::defaultNormalize,
        val onTextChanged: (String) -> Unit = ::ignoreText,
        val normalize: (FormField.Text) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit = ::ignoreFocus,
        override val inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    ) : FieldState<T>(state, normalize(state), inputType) {
        /**
         * These no-ops make every callback optional. Only normalize has to be supplied.
         */
        companion object {
            private fun defaultNormalize(it: FormField.Text) = Unit
            private fun ignoreText(it: String) = Unit
            private fun ignoreFocus(focused: Boolean) = Unit
        }
    }
}
