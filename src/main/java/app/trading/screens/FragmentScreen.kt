/*
 * Abstract base over Navigation.FragmentScreen that adds no members of its own.
 */
package app.trading.screens

import app.navigation.Navigation

abstract class FragmentScreen :
    Navigation.FragmentScreen()
