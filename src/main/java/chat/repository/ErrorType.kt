package chat.repository

/** Why a call to the messaging core failed. */
sealed class ErrorType(message: String) : Throwable(message) {

    /** A user was to be created but one exists already. */
    data object UserAlreadyExists : ErrorType("A user already exists")

    /** A user was needed but none has been created. */
    data object UserNotFound : ErrorType("No user found")

    sealed class Access(message: String) : ErrorType(message) {
        /** The user may no longer use messaging (logged out or access revoked). */
        data object Denied : Access("Access denied")
    }
}
