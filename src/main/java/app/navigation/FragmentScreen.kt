/*
 * Lets Kotlin code name the Java Navigation.FragmentScreen without its outer class.
 */
package app.navigation

typealias FragmentScreen = Navigation.FragmentScreen
