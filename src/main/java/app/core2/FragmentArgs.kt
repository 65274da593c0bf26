package app.core2

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Reads the fragment argument stored under [key] (put there with bundleOf when the fragment is made). */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.arg(key: String): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.requireArguments().get(key) as T }
