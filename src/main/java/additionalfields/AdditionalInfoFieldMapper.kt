/*
 * Turns a list of form schema entries and the current validation state into one view object per
 * field, in schema order. Small private helpers resolve each entry: the label key is looked up in
 * string resources, the input mode picks a shared key listener, the position in the list picks a
 * background and IME action, and the mask and dropdown options are converted. Error text and focus
 * come from the state only when it is an AdditionalInfoValidationState; any other state gives an
 * empty error and no focus. Every field gets the same KeyValueStore unchanged.
 */
package additionalfields

import android.content.Context
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.text.method.TextKeyListener
import android.view.inputmethod.EditorInfo
import com.mimenex.trading.R
import com.mimenex.trading.data.rest.api.response.jsonapi.DropdownOptions
import com.mimenex.trading.data.rest.api.response.jsonapi.FormSchema

class AdditionalInfoFieldMapper(
    context: Context,
    private val additionalInfoMaskConverter: MaskConverter,
) {

    /**
     * The lambda captures the context, so resources are read once, on first use, and every later
     * call reuses the same map.
     */
    private val labels: Map<String, String> by lazy {
        labelResIds.mapValues { (_, resId) ->
            context.getString(resId)
        }
    }

    /**
     * Listeners and the resource table live here, so all mapper instances share them.
     */
    companion object {
        /**
         * Accepts digits, space, hyphen, dot and slash.
         */
        private val numericKeyListener: DigitsKeyListener =
            DigitsKeyListener.getInstance("0123456789 -./")
        /**
         * Accepts digits, space, plus and dot; unlike the numeric set it has no hyphen or slash.
         */
        private val phoneKeyListener: DigitsKeyListener =
            DigitsKeyListener.getInstance("0123456789 +.")
        private val TEXT_KEY_LISTENER = TextKeyListener.getInstance()

        /**
         * Keys are the last segment of a schema label. A label whose key is not listed is shown as
         * the raw key.
         */
        private val labelResIds: Map<String, Int> = mapOf(
            "account_id" to R.string.account_id,
            "account_name" to R.string.account_name,
            "account_type" to R.string.account_type,
            "address" to R.string.address,
            "agency_number" to R.string.agency_number,
            "amount" to R.string.payment_amount,
            "bank_account_holder" to R.string.bank_account_holder,
            "bank_account_number" to R.string.bank_account_number,
            "bank_address" to R.string.bank_address,
            "bank_branch" to R.string.bank_branch,
            "bank_card_account_number" to R.string.bank_card_account_number,
            "bank_city" to R.string.bank_city,
            "bank_code" to R.string.bank_code,
            "bank_name" to R.string.bank_name,
            "bank_province" to R.string.bank_province,
            "beneficiary_name" to R.string.beneficiary_name,
            "birth_date" to R.string.birth_date,
            "branch_city" to R.string.branch_city,
            "branch_code" to R.string.branch_code,
            "branch_name" to R.string.branch_name,
            "card_expire" to R.string.card_expire,
            "card_holder" to R.string.card_holder,
            "card_number" to R.string.card_number,
            "citizenship" to R.string.citizenship,
            "city" to R.string.city,
            "comment" to R.string.comment,
            "country" to R.string.country,
            "district" to R.string.district,
            "document_id" to R.string.document_id,
            "document_type" to R.string.document_type,
            "email" to R.string.email,
            "first_name" to R.string.first_name_field,
            "iban" to R.string.iban,
            "id_card_expire_date" to R.string.id_card_expire_date,
            "id_number" to R.string.id_number,
            "ifsc_code" to R.string.ifsc_code,
            "jeton_wallet_id" to R.string.jeton_wallet_id,
            "key_interbank_number" to R.string.key_interbank_number,
            "last_name" to R.string.last_name,
            "method" to R.string.withdrawal_method,
            "mobile_number" to R.string.mobile_number,
            "name" to R.string.customer_name,
            "name_mistakes" to R.string.name_mistakes,
            "neteller_wallet_id" to R.string.neteller_wallet_id,
            "nothing_selected" to R.string.nothing_selected,
            "personal_identification_number" to R.string.personal_identification_number,
            "phone" to R.string.phone,
            "population_registry_code" to R.string.population_registry_code,
            "postal_code" to R.string.postal_code,
            "region" to R.string.region,
            "state" to R.string.state,
            "swift_code" to R.string.swift_code,
            "upi_id" to R.string.upi_id,
            "vpa" to R.string.vpa,
            "wallet_number" to R.string.wallet_number,
            "your_name" to R.string.your_name,
        )
    }

    /**
     * The single-field check must come first, or a one-item list would match index == 0 and get
     * only the top variant. For three fields, indexes 0, 1 and 2 give the top, plain and bottom
     * backgrounds. An empty schema never reaches this, because mapIndexed makes no calls.
     */
    private fun backgroundFor(index: Int, lastIndex: Int): Int = when {
        lastIndex == 0   -> R.drawable.background_corner_ml
        index == 0       -> R.drawable.background_corner_ml_top
        index == lastIndex -> R.drawable.background_corner_ml_bottom
        else             -> R.drawable.background
    }

    /**
     * Any input mode other than these two strings, including a missing one, falls back to free
     * text.
     */
    private fun keyListenerFor(schema: FormSchema): KeyListener = when (schema.inputMode) {
        "numeric" -> numericKeyListener
        "tel" -> phoneKeyListener
        else               -> TEXT_KEY_LISTENER
    }

    /**
     * Only the last field closes the keyboard with Done; earlier ones move on with Next. Both
     * suppress the extract UI.
     */
    private fun imeOptionsFor(isLast: Boolean): Int = if (isLast) {
        EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    } else {
        EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    private fun labelFor(schema: FormSchema): String {
        // A label such as "payment.bank_name" yields "bank_name"; a label with no dot is used
        // whole.
        val key = schema.label.substringAfterLast('.')
        return labels[key] ?: key
    }

    /**
     * The value returned is the field's error message, not its typed text, and it is empty when
     * there is no error.
     */
    private fun currentValue(schema: FormSchema, state: AdditionalInfoState): String =
        (state as? AdditionalInfoValidationState)?.errors?.get(schema.field) ?: ""

    /**
     * Focus is requested only after a validation pass marked as failed, not for errors published
     * while the user types.
     */
    private fun hasError(schema: FormSchema, state: AdditionalInfoState): Boolean =
        (state as? AdditionalInfoValidationState)?.let {
            it.isValidationFailed && it.errors.containsKey(schema.field)
        } ?: false

    /**
     * Null stays null rather than becoming an empty list. Each option's value goes into IdValue
     * first and its field second.
     */
    private fun toDropdownItems(
        dropdownOptions: List<DropdownOptions>?,
    ): List<IdValue>? = dropdownOptions?.map { IdValue(it.value, it.field) }

    /**
     * The schema list's lastIndex decides both the background and the IME action, so reordering
     * the list changes them too.
     */
    fun createFields(
        formSchema: List<FormSchema>,
        state: AdditionalInfoState,
        manipulator: KeyValueStore,
    ): List<AdditionalFieldVO> = formSchema.mapIndexed { index, schema ->
        AdditionalFieldVO(
            id = schema.field,
            label = labelFor(schema),
            mask = schema.maskOptions?.mask?.let(additionalInfoMaskConverter::convert),
            hasPlaceholder = !schema.maskOptions?.placeholder.isNullOrEmpty(),
            keyListener = keyListenerFor(schema),
            error = currentValue(schema, state),
            isRequestedFocus = hasError(schema, state),
            background = backgroundFor(index, formSchema.lastIndex),
            imeOptions = imeOptionsFor(index == formSchema.lastIndex),
            dropdownItems = toDropdownItems(schema.dropdownOptions),
            manipulator = manipulator,
        )
    }
}
