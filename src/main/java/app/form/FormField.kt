package app.form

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
