package additionalfields

import kotlinx.coroutines.flow.StateFlow

class AdditionalInfoStateReader(private val repository: AdditionalInfoFormStore) {
    /**
     * Every read revalidates all fields and throws if any field fails.
     */
    val validatedValues: Map<String, String>
        @Throws(AdditionalInfoException::class)
        get() {
            if (repository.validateAll()) return repository.getFields()
            throw AdditionalInfoException()
        }

    val state: StateFlow<AdditionalInfoState>
        get() = stateFlow

    private val stateFlow: StateFlow<AdditionalInfoState>

    fun reportErrors(errors: Map<String, String>) {
        repository.setErrors(errors)
    }

    init {
        stateFlow = repository.state
    }
}
