/*
 * Form state for profile editing: field text values, plus flags that lock fields or enable email
 * confirmation.
 */
package app.profile2

data class ProfileEditingVO(
    val id: String = "",
    val firstName: String,
    val lastName: String,
    val birthday: String,
    val email: String,
    val countryIso: String,
    val countryName: String,
    val isEmailFieldBlocked: Boolean = false,
    val isConfirmEmailButtonEnabled: Boolean = false,
    val isProfileFieldsBlocked: Boolean = false
)
