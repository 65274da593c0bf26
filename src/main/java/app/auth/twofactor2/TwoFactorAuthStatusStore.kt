package app.auth.twofactor2

import app.auth2.TwoFactorAuthRepository
import app.cache.Resettable
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's two-factor status (enabled, backup codes left), null until first loaded
 * and again after the session is reset.
 */
class TwoFactorAuthStatusStore(
    private val twoFactorAuthLoader: TwoFactorAuthRepository,
) : Resettable {

    private val statusState = MutableStateFlow<TwoFactorAuthStatus?>(null)

    @get:JvmName("currentTwoFactorAuthStatus")
    val twoFactorAuthStatus: TwoFactorAuthStatus?
        get() = statusState.value

    @get:JvmName("twoFactorAuthStatusStateFlow")
    val twoFactorAuthStatusFlow: StateFlow<TwoFactorAuthStatus?> = statusState

    fun getTwoFactorAuthStatus(): TwoFactorAuthStatus? = twoFactorAuthStatus

    fun getTwoFactorAuthStatusFlow(): StateFlow<TwoFactorAuthStatus?> = twoFactorAuthStatusFlow

    /** Loads the status from the server; a failed load keeps the last known one. */
    suspend fun loadTwoFactorAuthStatus() {
        statusState.value = twoFactorAuthLoader.fetchStatus()
    }

    override suspend fun reset() {
        statusState.value = null
    }
}
