/*
 * Delegates a String property to an Intent extra under key.
 */
package app.attachments

import android.content.Intent
import kotlin.reflect.KProperty

public class StringExtraPreference(
    key: String
) : ExtraPreference<String>(key) {

    override fun getValue(thisRef: Intent, property: KProperty<*>): String {
        // A missing extra reads as an empty string, never null.
        return thisRef.getStringExtra(key).orEmpty()
    }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: String) {
        thisRef.putExtra(key, value)
    }
}
