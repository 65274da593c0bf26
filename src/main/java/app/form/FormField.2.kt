package app.form

import android.text.InputType

/**
 * normalizedState is derived once, from the state passed at construction. Each subclass is a data
 * class, so copy() calls the constructor and runs normalize again.
 */
sealed class FormField<T>(
    open val state: FormInput,
    val normalizedState: T,
    open val inputType: Int
) {
    data class Email<T>(
        override val state: FormInput.EmailInput = FormInput.EmailInput(),
        val onStateChanged: (FormInput.EmailInput) -> Unit = ::defaultNormalize,
        val onEmailChanged: (String) -> Unit = ::ignoreEmail,
        val normalize: (FormInput.EmailInput) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit = ::ignoreFocus,
        override val inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    ) : FormField<T>(state, normalize(state), inputType) {
        /**
         * These no-op defaults let a field be built with only normalize given, because normalize
         * is the one parameter without a default.
         */
        companion object {
            private fun defaultNormalize(it: FormInput.EmailInput) = Unit
            private fun ignoreEmail(it: String) = Unit
            private fun ignoreFocus(focused: Boolean) = Unit
        }
    }

    data class Select<T>(
        override val state: FormInput.SelectInput = FormInput.SelectInput(),
        val onStateChanged: (FormInput.SelectInput) -> Unit = ::ignoreState,
        val onSelected: (List<SelectOption>) -> Unit = ::ignoreSelection,
        val normalize: (FormInput.SelectInput) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit = ::ignoreFocus,
        val onCheckMarkPressed: () -> Unit = ::ignoreCheckMark,
        override val inputType: Int = 176
    ) : FormField<T>(state, normalize(state), inputType) {
        /**
         * These no-ops make every callback optional. Only normalize has to be supplied.
         */
        companion object {
            private fun ignoreState(it: FormInput.SelectInput) = Unit
            private fun ignoreFocus(focused: Boolean) = Unit
            private fun ignoreCheckMark() = Unit
            private fun ignoreSelection(it: List<SelectOption>) = Unit
        }
    }

    data class Text<T>(
        override val state: FormInput.TextInput = FormInput.TextInput(),
        val onStateChanged: (FormInput.TextInput) -> Unit = ::defaultNormalize,
        val onTextChanged: (String) -> Unit = ::ignoreText,
        val normalize: (FormInput.TextInput) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit = ::ignoreFocus,
        override val inputType: Int = InputType.TYPE_TEXT_FLAG_CAP_WORDS
    ) : FormField<T>(state, normalize(state), inputType) {
        /**
         * These no-ops make every callback optional. Only normalize has to be supplied.
         */
        companion object {
            private fun defaultNormalize(it: FormInput.TextInput) = Unit
            private fun ignoreText(it: String) = Unit
            private fun ignoreFocus(focused: Boolean) = Unit
        }
    }
}
