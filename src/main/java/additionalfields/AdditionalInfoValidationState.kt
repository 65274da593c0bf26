/*
 * Holds the outcome of validating additional information: a failure flag plus per-field error
 * messages keyed by string.
 */
package additionalfields

data class AdditionalInfoValidationState(
    val isValidationFailed: Boolean,
    val errors: Map<String, String>
) : AdditionalInfoState {

    override fun toString() =
        "InvalidAdditionalInformationState(" +
                "isValidationFailed=$isValidationFailed, " +
                "errors=$errors)"
}
