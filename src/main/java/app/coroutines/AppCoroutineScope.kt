package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine scope made by [app.mvp.ScopeProvider] and handed to the objects that launch their work in it.
 */
class AppCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope
