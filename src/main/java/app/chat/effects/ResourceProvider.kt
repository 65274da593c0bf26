package app.chat.effects

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface ResourceProvider {
    /**
     * Neither property is stored, so every read reads Dispatchers again unless an
     * implementer overrides it.
     */
    val primary: CoroutineDispatcher get() = Dispatchers.Main
    val fallback: CoroutineDispatcher get() = Dispatchers.IO
}
