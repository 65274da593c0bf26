package brisator

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.BrisaTorViewerBottomSheetFragment

/**
 * The article viewer's part of the messaging graph: it fills the viewer sheet's fields.
 */
interface BrisaTorViewerComponent {

    fun inject(fragment: BrisaTorViewerBottomSheetFragment)

    fun interface Factory {
        /** The bundle may be null. */
        fun create(savedStateOwner: SavedStateRegistryOwner, bundle: Bundle?): BrisaTorViewerComponent
    }
}
