/*
 * Checks how FormValidators.createValidatorChains turns form schemas into a map of validator
 * chains keyed by field name. failureOf runs a chain on a text and reduces the result to
 * "name:limit", or null when the text passes. The tests cover check order, the numeric limits, and
 * validators that are dropped.
 */
package formvalidation

import com.mimenex.trading.data.rest.api.response.jsonapi.FormSchema
import com.mimenex.trading.data.rest.api.response.jsonapi.FormValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** A form's validators become one chain per field, checked in the fixed order required → minLength → minAmount. */
class FormValidatorsTest {

    /**
     * Only the field name and validators vary; every other schema argument is fixed.
     */
    private fun schema(field: String, vararg validators: FormValidator) =
        FormSchema("input", field, null, field, FormSchema.InputMode.NUMERIC, 20, null, null, validators.toList())

    /**
     * validate signals failure by throwing, so a normal return becomes null.
     */
    private fun failureOf(chain: ValidatorChain, text: String): String? =
        try {
            chain.validate(text); null
        } catch (e: ValidationException) {
            "${e.name}:${e.limit}"
        }

    @Test
    fun chainsCheckRequiredFirstAndUseTheNumericLimits() {
        val chains = FormValidators().createValidatorChains(listOf(
            // listed out of order; the limits come as JSON numbers (doubles)
            schema("amount", FormValidator("minAmount", listOf(10.0)), FormValidator("required", null)),
            schema("card", FormValidator("minLength", listOf(4.0)), FormValidator("unknown", listOf(1.0))),
            schema("comment"),
        ))

        // "comment" has no validators and gets no chain. "card" keeps a chain for minLength even
        // though its unknown validator is dropped.
        assertEquals(setOf("amount", "card"), chains.keys)
        val amount = chains.getValue("amount")
        // An empty text fails required first with limit 0, although minAmount was listed before
        // it.
        assertEquals("required:0", failureOf(amount, ""))
        // The double 10.0 is reported as 10, so the limit is held as a whole number.
        assertEquals("minAmount:10", failureOf(amount, "9"))
        // "10" equals the limit and passes, so minAmount is inclusive.
        assertEquals(null, failureOf(amount, "10"))
        assertEquals("minLength:4", failureOf(chains.getValue("card"), "123"))
        assertEquals(null, failureOf(chains.getValue("card"), "1234"))
    }

    @Test
    fun aValidatorWithoutANumericLimitIsDropped() {
        val chain = FormValidators().createValidatorChains(listOf(
            schema("amount", FormValidator("minAmount", listOf("lots"))),
        )).getValue("amount")

        // "lots" is not a number, so minAmount adds no check and validate("1") must not throw.
        try {
            chain.validate("1")
        } catch (e: ValidationException) {
            fail("no limit, no check: ${e.name}")
        }
    }
}
