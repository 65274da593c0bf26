/*
 * Bundles the built fields with whether any exist and which one to focus.
 */
package additionalfields

data class AdditionalFieldsVO(
        val isFieldsExist: Boolean,
        val fields  : List<AdditionalFieldVO>,
        val requestFocusFieldIndex: Int
)
