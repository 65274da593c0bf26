package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.navigation.tab.NavigationHolderFragment

/**
 * Routes screen actions to holder fragments by tag and queues those whose holder is not found yet or is stopped.
 */
class TabFragmentCallbacks(private val fragmentManager: FragmentManager) : FragmentManager.FragmentLifecycleCallbacks() {

    // Tasks whose holder fragment was not found yet; applied from the lifecycle callback.
    private val pendingTasks = mutableListOf<ScreenAction>()

    private fun dispatchTask(task: ScreenAction) {
        val fragment: Fragment? = fragmentManager.findFragmentByTag(task.holderFragmentTag)
        if (fragment == null || fragmentManager.isStateSaved) {
            // The task stays queued until the lifecycle callback sees a holder with this tag start
            // (a stopped room shows it when it starts again); nothing else removes it.
            pendingTasks.add(task)
            return
        }

        // A fragment of another type under this tag drops the task; it is not queued.
        if (fragment is NavigationHolderFragment) {
            applyTask(task, fragment)
        }
    }

    private fun applyTask(task: ScreenAction, fragment: NavigationHolderFragment) {
        when (task) {
            is ScreenAction.ShowScreen -> {
                fragment.showScreen(task.screen)
            }

            is ScreenAction.ShowScreenFromRoot -> {
                fragment.showScreenFromRoot(task.screen)
            }

            is ScreenAction.OnTabReselectedAction -> {
                fragment.onTabReselected()
            }
        }
    }

    fun reselectTab(holderFragmentTag: String) {
        dispatchTask(ScreenAction.OnTabReselectedAction(holderFragmentTag))
    }

    fun showScreen(holderFragmentTag: String, screen: FragmentScreen) {
        dispatchTask(ScreenAction.ShowScreen(holderFragmentTag, screen))
    }

    fun replaceScreen(holderFragmentTag: String, screen: FragmentScreen) {
        dispatchTask(ScreenAction.ShowScreenFromRoot(holderFragmentTag, screen))
    }

    override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
        if (fragment is NavigationHolderFragment) {
            // Matching tasks are collected first and then applied in the order they were queued.
            val applying: List<ScreenAction> = pendingTasks.filter {
                it.holderFragmentTag == fragment.getTag()
            }
            applying.forEach {
                applyTask(it, fragment)
            }
            // Removed only after all have run, so tasks for other tags stay queued.
            pendingTasks.removeAll(applying)
        }
    }
}
