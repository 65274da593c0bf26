package bundles

import android.os.Bundle

/** The value stored under [key], as the type the caller expects. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.getArgument(key: String): T = get(key) as T
