/*
 * Delegates an Intent Boolean property to the extra under key, so reads and writes go straight
 * through the Intent.
 */
package app.attachments

import android.content.Intent
import kotlin.reflect.KProperty

class BooleanExtraPreference(
    key: String,
    private val defaultValue: Boolean
) : ExtraPreference<Boolean>(key) {

    override fun getValue(thisRef: Intent, property: KProperty<*>): Boolean {
        // An absent extra yields defaultValue.
        return thisRef.getBooleanExtra(key, defaultValue)
    }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: Boolean) {
        thisRef.putExtra(key, value)
    }
}
