package conversationkit

import chat.repository.Result2

/** The messaging core's call result under the names these callers use. */
typealias ConversationKitResult<T> = Result2<T>

typealias Result<T> = Result2<T>

/** The success value, or throws the failure's cause. */
fun <T> Result2<T>.getOrThrow(): T = when (this) {
    is Result2.Success -> value
    is Result2.Failure -> throw cause
}
