/*
 * Copies each map entry into a new Bundle as a string value.
 */
package app.core2

import android.os.Bundle

fun Map<String, String>.toBundle(): Bundle = Bundle().apply {
    forEach { (key, value) -> putString(key, value) }
}
