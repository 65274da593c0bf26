/*
 * Exposes app.fragment's initFragment as a Fragment extension of the same name.
 */
package fragmentsetup

import androidx.fragment.app.Fragment
import app.fragment.initFragment as init

fun Fragment.initFragment() = init()
