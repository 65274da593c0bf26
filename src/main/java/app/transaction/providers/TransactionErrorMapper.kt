/*
 * Maps an error code string to a pair of string resource ids, a title and a description, for
 * reporting a failed transaction. Lookup is an exact match against a fixed map. Any code missing
 * from the map, including null, gets the generic unknown-error pair. Only resource ids are
 * returned, so no Context is needed here; turning them into text is left to the caller.
 */
package app.transaction.providers

import com.mimenex.trading.R

class TransactionErrorMapper {
    /**
     * This is the fallback for null codes and for every code that is absent from messagesByCode.
     */
    private val defaultError = TransactionErrorMessage(
        R.string.error_unknown_title,
        R.string.error_unknown_description
    )

    /**
     * Keys are matched exactly and case-sensitively, so "Timeout" falls through to defaultError.
     * Note that "general_tech_fail" maps to the error_tech_fail resources, whose names differ from
     * the key. The map is built once per mapper instance.
     */
    private val messagesByCode = mapOf(
        "not_enough_money" to TransactionErrorMessage(
            R.string.error_not_enough_money_title,
            R.string.error_not_enough_money_description
        ),
        "bad_data" to TransactionErrorMessage(
            R.string.error_bad_data_title,
            R.string.error_bad_data_description
        ),
        "bad_otp" to TransactionErrorMessage(
            R.string.error_bad_otp_title,
            R.string.error_bad_otp_description
        ),
        "3d_failed" to TransactionErrorMessage(
            R.string.error_3d_failed_title,
            R.string.error_3d_failed_description
        ),
        "not_valid_data" to TransactionErrorMessage(
            R.string.error_not_valid_data_title,
            R.string.error_not_valid_data_description
        ),
        "bank_decline" to TransactionErrorMessage(
            R.string.error_bank_decline_title,
            R.string.error_bank_decline_description
        ),
        "provider_decline" to TransactionErrorMessage(
            R.string.error_provider_decline_title,
            R.string.error_provider_decline_description
        ),
        "forbidden_country" to TransactionErrorMessage(
            R.string.error_forbidden_country_title,
            R.string.error_forbidden_country_description
        ),
        "general_decline" to TransactionErrorMessage(
            R.string.error_general_decline_title,
            R.string.error_general_decline_description
        ),
        "payment_canceled" to TransactionErrorMessage(
            R.string.error_payment_canceled_title,
            R.string.error_payment_canceled_description
        ),
        "method_settings" to TransactionErrorMessage(
            R.string.error_method_settings_title,
            R.string.error_method_settings_description
        ),
        "timeout" to TransactionErrorMessage(
            R.string.error_timeout_title,
            R.string.error_timeout_description
        ),
        "method_maintenance" to TransactionErrorMessage(
            R.string.error_method_maintenance_title,
            R.string.error_method_maintenance_description
        ),
        "general_tech_fail" to TransactionErrorMessage(
            R.string.error_tech_fail_title,
            R.string.error_tech_fail_description
        )
    )

    /**
     * Indexing a map with a nullable key is allowed, and no key here is null, so a null code
     * yields defaultError. For example, "bank_decline" gives the bank-decline title and
     * description, and "unknown_code" gives the unknown-error pair.
     */
    fun getErrorMessage(code: String?): TransactionErrorMessage {
        return messagesByCode[code] ?: defaultError
    }
}
