/*
 * Declares the injector that supplies an ImageViewerActivity's dependencies, and a single-method
 * factory creating it from an activity, a saved-state registry owner and optional default
 * arguments.
 */
package messaging.ui.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistryOwner
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

internal interface ImageViewerInjector {
    fun inject(imageViewerActivity: ImageViewerActivity)

    fun interface ImageViewerInjectorFactory {
        fun create(
            activity: AppCompatActivity,
            savedStateRegistryOwner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
        ): ImageViewerInjector
    }
}
