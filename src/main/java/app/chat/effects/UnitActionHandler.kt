package app.chat.effects

import app.chat.effects.OperationResult
import chat.repository.Result2

class UnitActionHandler : ActionDispatcher {
    // Every action completes immediately with a successful Unit result.
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> dispatch(action: ChatAction): OperationResult<T> {
        // Unchecked cast: a caller expecting anything but Unit fails only where it uses the value.
        return Result2.Success(Unit) as OperationResult<T>
    }
}
