/*
 * Holds the values typed into the additional-info form, checks each one with its validator chain,
 * and publishes the result as a state flow. reset loads new values and validators and clears
 * errors. updateField then re-checks one field per change, and validateAll or setErrors checks the
 * rest. After each change publishState turns the error map into either NoAdditionalInfoState or an
 * error snapshot.
 */
package additionalfields
import formvalidation.ValidationException
import formvalidation.ValidatorChain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import delegates.observable

class AdditionalInfoFormStore(private val additionalInfoErrorsMapper: ValidationErrorMessages) {

    /**
     * Both maps are keyed by field id.
     */
    private val fieldsMap: HashMap<String, String> = HashMap()
    private val errors: HashMap<String, String> = HashMap()
    private val validators: HashMap<String, ValidatorChain> = hashMapOf()
    private val _state: MutableStateFlow<AdditionalInfoState> =
        MutableStateFlow(NoAdditionalInfoState)
    val state: StateFlow<AdditionalInfoState> = _state

    /**
     * setState writes through this delegate bound to _state.
     */
    private var additionalInfoState: AdditionalInfoState by _state.observable()

    fun updateField(field: String, text: String) {
        // put returns null for a new key, so a field's first value always counts as a change.
        val oldValue = fieldsMap.put(field, text)
        if (oldValue != text) {
            validateField(field, text)
            // Publishing with false keeps per-keystroke errors from requesting focus in the field
            // mapper.
            publishState(false)
        }
    }

    /**
     * This is the live map itself, so later updates show through it.
     */
    fun getFields(): Map<String, String> = fieldsMap

    fun reset(fields: Map<String, String>, validators: Map<String, ValidatorChain>) {
        fieldsMap.clear()
        fieldsMap.putAll(fields)
        this.validators.clear()
        this.validators.putAll(validators)
        errors.clear()
        setState(NoAdditionalInfoState)
    }

    /**
     * Externally supplied errors replace local ones and survive validateAll, which skips fields
     * that already have an error.
     */
    fun setErrors(errors: Map<String, String>) {
        this.errors.clear()
        this.errors.putAll(errors)
        validateAll()
    }

    fun getFieldValue(field: String): String = fieldsMap[field] ?: ""

    fun validateAll(): Boolean {
        // Fields that already have an error keep it; the rest are validated again.
        fieldsMap.minus(errors.keys).forEach { (fieldId, value) ->
            validateField(fieldId, value)
        }
        publishState(true)
        return errors.isEmpty()
    }

    private fun setState(newState: AdditionalInfoState) {
        additionalInfoState = newState
    }

    private fun validateField(id: String, value: String) {
        try {
            // A field with no validator passes and loses any earlier error.
            validators[id]?.validate(value)
            errors -= id
        } catch (e: ValidationException) {
            errors[id] = additionalInfoErrorsMapper.formatError((e))
        }
    }

    /**
     * An empty error map always publishes NoAdditionalInfoState, whatever the flag. The errors are
     * copied with toMap so later edits leave the published state unchanged.
     */
    private fun publishState(isValidationFailed: Boolean) {
        setState(
            if (errors.isEmpty()) NoAdditionalInfoState
            else {
                AdditionalInfoValidationState(
                    isValidationFailed = isValidationFailed,
                    errors = errors.toMap(),
                )
            }
        )
    }
}
