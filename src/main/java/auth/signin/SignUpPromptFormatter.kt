/*
 * Builds the sign-up prompt: the no-account string plus a space, followed by the new-account
 * string underlined in the accent color.
 */
package auth.signin

import android.content.Context
import android.text.SpannableStringBuilder
import app.contextutil.getColor
import app.core2.underlineWithColor
import com.mimenex.trading.R

class SignUpPromptFormatter(context: Context) {
    /**
     * Lazy, so each resource is read from the Context on first use and reused by later calls.
     */
    private val noAccountText by lazy { context.getString(R.string.no_account) }
    private val newAccountText by lazy { context.getString(R.string.new_account) }
    private val textColor by lazy { getColor(context, R.color.textAccent) }

    fun buildSignUpPrompt(): CharSequence {
        val noAccountSpannableText = String.format("%s ", noAccountText)

        return SpannableStringBuilder(noAccountSpannableText)
            .append(newAccountText.underlineWithColor(textColor))
    }

    companion object
}
