package app.ui.margin

import android.content.Context
import app.contextutil.isPortrait

/**
 * Chooses metrics by orientation each time it is called. Portrait gives a CompactMarginProvider
 * and any other orientation a DefaultMarginProvider. Each call builds a new provider.
 */
object MarginProviderFactory {
    fun getMarginProvider(context: Context): MarginProvider {
        return if (context.isPortrait()) {
            CompactMarginProvider(context)
        } else {
            DefaultMarginProvider(context)
        }
    }
}
