package BundleFactory

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds fragment argument bundles from key/value pairs (androidx bundleOf). */
object BundleBuilder {

    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
