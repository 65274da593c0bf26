/*
 * Same AndroidX delegate; it throws on a value type Bundle cannot hold.
 */
package bundleutils

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
