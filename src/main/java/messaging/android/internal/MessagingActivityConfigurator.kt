/*
 * Declares a hook that configures a MessagingActivity. It also declares a factory that builds the
 * hook from an AppCompatActivity, a SavedStateRegistryOwner and an optional default-arguments
 * Bundle.
 */
package messaging.android.internal

import androidx.savedstate.SavedStateRegistryOwner
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal interface MessagingActivityConfigurator {

    fun configureActivity(messagingActivity: MessagingActivity)

    fun interface Factory2 {

        fun create(
            activity: AppCompatActivity,
            savedStateRegistryOwner: SavedStateRegistryOwner,
            defaultArgs: Bundle?
        ): MessagingActivityConfigurator
    }
}
