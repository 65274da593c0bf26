/*
 * Contract for a tab: a string tag paired with a fragment factory.
 */
package app.ui.components2

import androidx.fragment.app.Fragment

interface LanterelTab {
    val tag: String
    fun createFragment(): Fragment
}
