/*
 * Wraps the additional-info form store. It passes on the store's state, returns the field values
 * only when every field validates, and writes server errors back into the store through
 * reportErrors.
 */
package additionalfields

import kotlinx.coroutines.flow.StateFlow

class AdditionalInfoValidatorUseCase(private val additionalInfoRepository: AdditionalInfoFormStore) {
    /**
     * Every read revalidates all fields and throws if any field fails.
     */
    @Throws(AdditionalInfoException::class)
    fun getValidatedValues(): Map<String, String> {
        // Fields are read only after validateAll passes. A single failing field makes the caller
        // get AdditionalInfoException.
        if (additionalInfoRepository.validateAll()) return additionalInfoRepository.getFields()
        throw AdditionalInfoException()
    }

    val state: StateFlow<AdditionalInfoState>
        get() = stateFlow

    private val stateFlow: StateFlow<AdditionalInfoState>

    fun reportErrors(errors: Map<String, String>) {
        additionalInfoRepository.setErrors(errors)
    }

    init {
        // The store's own flow, so collectors see its updates directly.
        stateFlow = additionalInfoRepository.state
    }
}
