/*
 * Dependency-injection component that fills the conversation list fragment's dependencies, built
 * per activity through its Factory.
 */
package messaging.conversationslist

import androidx.appcompat.app.AppCompatActivity
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment

internal interface ConversationListComponent {
    fun inject(conversationsListFragment: ConversationListFragment)

    interface Factory {
        fun create(activity: AppCompatActivity): ConversationListComponent
    }
}
