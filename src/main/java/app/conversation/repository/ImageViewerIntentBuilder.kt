/*
 * Builds an Intent that opens ImageViewerActivity, attaching the credentials and, when given, the
 * conversation id at construction. withUri and withPrivateAttachment add further data to that same
 * Intent and return the builder so calls can be chained. getIntent then hands back the single
 * Intent built up this way.
 */
package app.conversation.repository

import android.content.Context
import android.content.Intent
import app.attachments.StringExtraPreference
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

class ImageViewerIntentBuilder(
    context: Context,
    credentials: String,
    conversationId: String?
) {

    private val intent: Intent = Intent(context, ImageViewerActivity::class.java)
    private var Intent.conversationId: String by StringExtraPreference("ConversationFragment.ARG_CONVERSATION_ID")

    fun getIntent(): Intent = intent

    init {
        intent.putCredentials(credentials)
        // A null conversation id leaves that extra unset.
        conversationId?.apply { intent.conversationId = this }
    }

    fun withUri(uri: String): ImageViewerIntentBuilder = this.apply { intent.putUri(uri) }

    fun withPrivateAttachment(isPrivateAttachment: Boolean): ImageViewerIntentBuilder = this.apply {
        intent.putPrivateAttachment(isPrivateAttachment)
    }
}
