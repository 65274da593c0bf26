package app.bundleutil

import android.os.Bundle

/** A bundle of the map's entries as strings. */
fun Map<String, String>.toBundle(): Bundle = Bundle().also { bundle ->
    forEach { (key, value) -> bundle.putString(key, value) }
}
