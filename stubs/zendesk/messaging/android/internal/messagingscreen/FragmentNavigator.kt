// Stand-in for the Zendesk Messaging SDK's fragment navigator (not served here): shows a messaging
// screen in the activity's container.
package zendesk.messaging.android.internal.messagingscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentNavigator(private val fragmentManager: FragmentManager, private val containerId: Int) {

    /** Replaces what the container shows with [fragment], unless a fragment with [tag] is already there. */
    fun show(fragment: Fragment, tag: String) {
        if (fragmentManager.findFragmentByTag(tag) != null) return
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNow()
    }
}
