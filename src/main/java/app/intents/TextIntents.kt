package app.intents

import android.content.Intent

/** A chooser for sharing [text] as plain text. */
fun textIntent(text: String): Intent =
    Intent.createChooser(
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        },
        null
    )
