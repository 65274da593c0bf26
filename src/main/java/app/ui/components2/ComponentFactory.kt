/*
 * Declares four methods that each return a FragmentScreen; FeatureComponentFactory implements
 * them.
 */
package app.ui.components2

import app.navigation.Navigation
import app.navigation.FragmentScreen

interface ComponentFactory {

    fun createToggleComponent(): FragmentScreen

    fun createCheckboxComponent(): FragmentScreen

    fun createRadioComponent(): FragmentScreen

    fun createSwitchComponent(): FragmentScreen
}
