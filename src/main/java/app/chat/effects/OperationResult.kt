package app.chat.effects

/** The result of dispatching an action to the messaging core's store. */
typealias OperationResult<T> = chat.repository.Result2<T>
