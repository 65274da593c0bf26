/*
 * Forwards tab and screen requests to the TabRouter given to setManipulator, and canSelectTab
 * answers false when none is set. Calls that take an optional tab select it before any screen call
 * runs. TabNavigationController and TabsController name this same class.
 */
package app.tabs

import app.navigation.FragmentScreen
import app.navigation.TabType
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TabNavigator {
    /**
     * Null until setManipulator and again after clearManipulator; while null, every call below
     * does nothing.
     */
    private var manipulator: TabRouter? = null

    fun canSelectTab(tab: TabType): Boolean {
        return manipulator?.isTabEnabled(tab) ?: false
    }

    fun setManipulator(manipulator: TabRouter) {
        this.manipulator = manipulator
    }

    fun addScreens(screens: List<FragmentScreen>) {
        for (it in screens) {
            manipulator?.showScreen(it)
        }
    }

    fun setScreens(screens: List<FragmentScreen>, onTab: TabType?) {
        onTab?.let {
            selectTab(it)
        }
        // The first screen goes to removeScreen and the rest to showScreen, in list order: for [A,
        // B, C] that is removeScreen(A), showScreen(B), showScreen(C).
        screens.forEachIndexed { index, fragmentScreen ->
            if (index == 0) {
                manipulator?.removeScreen(fragmentScreen)
            } else {
                manipulator?.showScreen(fragmentScreen)
            }
        }
    }

    fun selectTab(tab: TabType) {
        manipulator?.onTabDeselected(tab)
    }

    suspend fun prepareTab(tab: TabType) {
        // Both steps run on the main dispatcher; without a router only the 1 ms delay happens
        // before returning.
        withContext(Dispatchers.Main) {
            manipulator?.awaitTab(tab)
            delay(1.milliseconds)
        }
    }

    fun clearManipulator() {
        manipulator = null
    }

    fun addScreen(screen: FragmentScreen) {
        manipulator?.showScreen(screen)
    }

    fun resetScreens() {
        manipulator?.clearBackStack()
    }

    fun showScreen(screen: FragmentScreen, onTab: TabType?) {
        onTab?.let {
            selectTab(it)
        }
        manipulator?.removeScreen(screen)
    }
}

typealias TabNavigationController = TabNavigator
typealias TabsController = TabNavigator
