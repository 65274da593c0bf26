/*
 * Pairs each verification kind with a string resource id exposed as headerTextResId.
 */
package app.verification2

import androidx.annotation.StringRes
import com.mimenex.trading.R

enum class VerificationType(
    @StringRes val headerTextResId: Int,
) {
    IDENTITY(R.string.document_was_not_verified),
    PAYMENT_METHOD(R.string.payment_method_was_not_verified),
}
