package app.verification2

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the user's mail app with a letter to [email] already written. */
object EmailIntents {
    fun send(context: Context, email: String, topic: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
            .putExtra(Intent.EXTRA_SUBJECT, topic)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(intent, topic).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
