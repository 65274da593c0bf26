/*
 * Builds one validator chain per form field from schema data. Schemas with no validators are
 * skipped. Each remaining schema's validators are sorted into the order in validatorOrder and
 * turned into validator objects. Unknown names, and minLength or minAmount rules without an
 * integer first arg, are dropped. If two schemas share a field, associateBy keeps the later one.
 */
package formvalidation

import com.mimenex.trading.data.rest.api.response.jsonapi.FormSchema
import com.mimenex.trading.data.rest.api.response.jsonapi.FormValidator

class FormValidators {
    
    companion object EMPTY {
        private val validatorOrder = listOf("required", "minLength", "minAmount")
    }
    
    // Применение валидаторов
    
    private val FormSchema.hasValidators
        get() = validators.isNotEmpty()
    
    /**
     * A Double is truncated to Long before converting to text. So 5.0 becomes "5", which
     * toLongOrNull can parse, where "5.0" would fail.
     */
    private fun List<Any?>.toStringList(): List<String> = map { arg ->
        when (arg) {
            is Double -> arg.toLong().toString()
            else -> arg.toString()
        }
    }
    
    /**
     * Returns null when args are empty or the first arg is not an integer, such as "abc". The
     * caller then drops that validator.
     */
    private fun List<Any?>.firstLongArg(): Long? = toStringList().firstOrNull()?.toLongOrNull()
    
    private fun FormSchema.toChain(): ValidatorChain {
        val list = validators
            .sortedWith(ValidatorOrderComparator())
            .mapNotNull { validator ->
                when (validator.name) {
                    "required" -> RequiredValidator()
                    "minLength" -> validator.args.firstLongArg()?.let { MinLengthValidator(it) }
                    "minAmount" -> validator.args.firstLongArg()?.let { MinAmountValidator(it) }
                    else -> null
                }
            }
        
        return ValidatorChain(list)
    }
    
    // Builds a validator chain per field for every schema that declares validators
    fun createValidatorChains(formSchema: List<FormSchema>): Map<String, ValidatorChain> = formSchema.asSequence()
        .filter { schema -> schema.hasValidators }
        .associateBy(FormSchema::field) { schema -> schema.toChain() }
    
    private inner class ValidatorOrderComparator : Comparator<FormValidator> {
        override fun compare(a: FormValidator, b: FormValidator): Int {
            // A name missing from validatorOrder gets index -1 and sorts first. The sort is
            // stable, so equal names keep their schema order.
            return compareValues(
                validatorOrder.indexOf(a.name),
                validatorOrder.indexOf(b.name)
            )
        }
    }
}
