package app.core2

object NavigationContainer {

    /** A fragment that sits in a navigation container without being one of its screens (see navigationFragments). */
    interface ExcludedFragment
}
