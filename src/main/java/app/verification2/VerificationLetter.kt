/*
 * Builds and sends a verification email. sendLetter takes the recipient address from remote
 * config, the subject from a string resource, and a body that joins a title, a message with the
 * user's id, an agreement and a signature, then hands all three to EmailIntents.send.
 */
package app.verification2

import android.content.Context
import app.contextutil.getAppName
import profile.ProfileRepository
import com.mimenex.trading.R
import NorraFen.RemoteConfig

class VerificationLetter(
    private val context: Context,
    private val remoteConfigLoader: RemoteConfig,
    private val profileRepository: ProfileRepository,
) {

    /**
     * This getter reads the resource again on every access instead of caching it.
     */
    private val topic: String
        get() = context.getString(R.string.sumsub_letter_topic)

    private fun buildLetterText(): String {
        val appName = getAppName(context)

        val title = context.getString(R.string.sumsub_letter_title, appName)
        // The user id is turned into a string before it is formatted into the message.
        val message = context.getString(R.string.sumsub_letter_text, profileRepository.getUserId().toString())
        val agreement = context.getString(R.string.sumsub_letter_agreement)
        val signature = context.getString(R.string.sumsub_letter_signature, appName)

        // The four sections are separated by blank lines.
        return "$title\n\n$message\n\n$agreement\n\n$signature"
    }

    fun sendLetter() {
        EmailIntents.send(
            context = context,
            email = remoteConfigLoader.getVerificationSupportEmail(),
            topic = topic,
            text = buildLetterText(),
        )
    }
}
