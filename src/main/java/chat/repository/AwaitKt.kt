package chat.repository

// Returns the success value, or throws the failure's cause.
fun <T> Result2<T>.await() = when(this) {
    is Result2.Success -> value
    is Result2.Failure -> throw cause
}
