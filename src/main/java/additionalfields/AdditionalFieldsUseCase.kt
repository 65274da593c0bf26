/*
 * Seeds the form store with a payment method's initial field values and validator chains. It then
 * builds field view objects from the same schema. The fields read and write the store through a
 * small adapter.
 */
package additionalfields

import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes
import formvalidation.FormValidators

class AdditionalFieldsUseCase(private val mapper : AdditionalInfoFieldMapper,
                                       private val repository: AdditionalInfoFormStore,
                                       private val validatorFactory: FormValidators
) {
    private val validator = object : KeyValueStore {
        override fun put(id: String, info: String) {
            repository.updateField(id, info)
        }

        override fun get(id: String): String = repository.getFieldValue(id)
    }

    fun validateFields(method: PaymentMethodAttributes, state: AdditionalInfoState): AdditionalFieldsVO {
        return mapper
                .createFields(method.formSchema, state, validator)
                .let {
                    // The focus index is -1 when no field requests focus, and also when the list
                    // is empty.
                    AdditionalFieldsVO(it.isNotEmpty(), it, it.indexOfFirst { it.isRequestedFocus })
                }
    }

    fun saveFieldValues(paymentMethod: PaymentMethodAttributes){
        val fields = paymentMethod.formSchema.associate {
            // Falls back to the first dropdown value, then to an empty string. An empty option
            // list also yields an empty string.
            it.field to (it.value ?: it.dropdownOptions?.firstOrNull()?.value ?: "")
        }
        val validators = validatorFactory.createValidatorChains(paymentMethod.formSchema)
        // Replaces the store's contents with every schema field. With duplicate field names, the
        // last value wins, as associate keeps the final pair.
        repository.reset(fields, validators)
    }
}
