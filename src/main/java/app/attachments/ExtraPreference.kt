package app.attachments

import android.content.Intent
import kotlin.properties.ReadWriteProperty

// Property delegate that keeps its value as an Intent extra under [key]
sealed class ExtraPreference<T : Any>(
    protected val key: String
) : ReadWriteProperty<Intent, T>
