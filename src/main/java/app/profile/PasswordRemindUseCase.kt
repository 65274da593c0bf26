package app.profile

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.types.PasswordRemindBody

/*
 * Send request to send password remind for some email
 */
class PasswordRemindUseCase(private val apiServiceProvider: ApiServices) {

    /**
     * Suspends until the response arrives; its result is discarded and nothing is returned.
     */
    suspend fun sendPasswordRemind(email: String) {
        apiServiceProvider
            .unauthorizedPassportApiService
            .remindPassword(PasswordRemindBody(email))
            .awaitResponse()
    }
}
