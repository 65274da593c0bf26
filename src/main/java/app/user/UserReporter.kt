package app.user

import io.sentry.Sentry
import io.sentry.protocol.User

class UserReporter {
    /**
     * One User instance, reused; every setUserId call overwrites its id.
     */
    private val user = User()

    fun setUserId(id: String?) {
        user.id = id
        Sentry.setUser(user)
    }
}
