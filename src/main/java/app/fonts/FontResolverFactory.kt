package app.fonts

import android.content.Context

/** Creates an [AssetTabItem] from a [Context]. */
public fun create(context: Context): FontCatalog.Resolver {
  // Each call builds a new resolver with its own ConnectionManager for this context.
  return AssetTabItem(ConnectionManager(context), ElleLorUseCase.create(context))
}
