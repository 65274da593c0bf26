package fragmentargs

import androidx.fragment.app.Fragment
import args.arg as argument

/** The argument stored under [key]. */
fun <T> Fragment.arg(key: String): T = argument(key)
