/*
 * Declares the injector that supplies a ConversationFragment's dependencies, and a single-method
 * factory that builds it from an activity, a saved-state registry owner and optional default
 * arguments.
 */
package messaging.ui.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

internal interface ConversationFragmentInjector {
    fun inject(conversationFragment: ConversationFragment)

    fun interface ConversationFragmentInjectorFactory {
        fun create(
            activity: AppCompatActivity,
            savedStateRegistryOwner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
        ): ConversationFragmentInjector
    }
}
