package app.chat.effects

import CoroutineModels.CoroutineDispatcher2
import CoroutineModels.DefaultDispatchers

interface ResourceProvider {
    /**
     * Neither property is stored, so every read calls DefaultDispatchers again unless an
     * implementer overrides it.
     */
    val primary: CoroutineDispatcher2 get() = DefaultDispatchers.primary()
    val fallback: CoroutineDispatcher2 get() = DefaultDispatchers.fallback()
}
