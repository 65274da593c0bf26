package app.ui.components2

import app.navigation.Navigation
import app.trading.screens.FragmentScreen

/**
 * Each method returns one screen, and the implementation decides which concrete type fills it.
 */
interface ComponentFactory {

    fun createToggleComponent(): Navigation

    fun createCheckboxComponent(): FragmentScreen

    fun createRadioComponent(): FragmentScreen

    fun createSwitchComponent(): FragmentScreen
}
