/*
 * Suspending contract turning a chat action into a typed operation result.
 */
package app.chat.effects

import app.chat.effects.OperationResult

interface ActionDispatcher {
    suspend fun <T> dispatch(action: ChatAction): OperationResult<T>
}
