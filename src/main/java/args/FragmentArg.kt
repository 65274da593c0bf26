package args

import androidx.fragment.app.Fragment
import bundles.getArgument

/** The fragment argument stored under [key]; the fragment must have been given its arguments. */
fun <T> Fragment.arg(key: String): T = requireArguments().getArgument(key)
