/*
 * Contract for an extension that attaches itself to a conversation extension bottom sheet
 * fragment, built by a Factory from a saved state registry owner and optional default arguments.
 */
package conversation.extension

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

interface ConversationExtension {

    fun attachTo(
        conversationExtensionBottomSheetFragment: ConversationExtensionBottomSheetFragment
    )

    fun interface Factory {

        fun create(
            savedStateRegistryOwner: SavedStateRegistryOwner,
            defaultArgs: Bundle?
        ): ConversationExtension
    }
}
