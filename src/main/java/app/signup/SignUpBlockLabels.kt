/*
 * Builds the sign-up block's title and its already-registered label from string and color
 * resources. Each resource is read from the given context on first use and then cached for the
 * life of the instance.
 */
package app.signup

import android.content.Context
import android.text.SpannableStringBuilder
import app.contextutil.getColorCompat
import app.core2.underlineWithColor
import com.mimenex.trading.R

class SignUpBlockLabels(context: Context) {
    private val firstStepText: String by lazy { loadFirstStepText(context) }
    private val secondStepText: String by lazy { loadSecondStepText(context) }
    private val alreadyRegisteredText: String by lazy { loadAlreadyRegisteredText(context) }
    private val logInText: String by lazy { loadLogInText(context) }
    private val accentColor: Int by lazy { loadAccentColor(context) }

    /**
     * With the social block visible, the two step texts are joined by one space, so "A" and "B"
     * give "A B". Otherwise only the second text is shown.
     */
    fun buildTitle(isSocialBlockVisible: Boolean): String {
        return if (isSocialBlockVisible) {
            "%s %s".format(firstStepText, secondStepText)
        } else {
            secondStepText
        }
    }

    /**
     * The plain text gets a trailing space, then the log-in text is appended underlined in the
     * accent color.
     */
    fun buildAlreadyRegisteredLabel(): CharSequence =
        SpannableStringBuilder("%s ".format(alreadyRegisteredText))
            .append(logInText.underlineWithColor(accentColor))

    companion object {
        private fun loadFirstStepText(context: Context) =
            context.getString(R.string.registration_step1_1)

        private fun loadSecondStepText(context: Context) =
            context.getString(R.string.registration_step1_2)

        private fun loadAlreadyRegisteredText(context: Context) =
            context.getString(R.string.registration_already)

        private fun loadLogInText(context: Context) =
            context.getString(R.string.log_in)

        private fun loadAccentColor(context: Context) =
            context.getColorCompat(R.color.textAccent)
    }
}
