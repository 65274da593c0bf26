/*
 * Holds the signed-in user's passport and monolith profiles as state flows fed eagerly from the
 * profile cache, with snapshot getters and require variants read from those flows. Loading fetches
 * both profiles from the repository, with or without a token, then passes them to updateProfiles.
 * That method writes them to the cache, stores the first name in common preferences, waits briefly
 * for the flows to catch up and then notifies registered listeners. Reset moves the loading state
 * back to initial, runs the optional callback and clears both profiles through the same update
 * path.
 */
package app.profile

import app.browser.tabs.CommonPreferences
import reporting.ErrorReporter
import app.loading.LoadingStateRepository
import app.profile.menu.ProfileCache
import app.cache.CacheResetErrors
import app.cache.Resettable
import com.mimenex.trading.common.analitycs.AnalyticsHub
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Репозиторий для управления информацией о пользовтате авторизованном в приложении
 */
class UserProfileManager(
    scope: CoroutineScope,
    private val commonPrefs: CommonPreferences,
    private val profileLoader: ProfileRepository,
    private val profileStorage: ProfileCache,
) : LoadingStateRepository(scope), Resettable {

    interface ProfileListener {
        fun onProfileChanged(monolithProfile: MonolithProfile?, oldMonolithProfile: MonolithProfile?)
    }

    /**
     * Without these JVM names the property accessors would clash with the explicit functions: this
     * setter would compile to setOnResetCallback, and each getter to the same signature as its
     * get-function twin below.
     */
    @set:JvmName("assignOnResetCallback")
    var onResetCallback: (() -> Unit)? = null

    fun setOnResetCallback(callback: (() -> Unit)?) {
        onResetCallback = callback
    }

    /**
     * A copy-on-write set ignores duplicate registrations and lets a listener add or remove
     * listeners while updateProfiles is iterating.
     */
    private val listeners = CopyOnWriteArraySet<ProfileListener>()

    /**
     * Starts as null and holds null until the cache's flow first emits, so the snapshot getters
     * can return null before that.
     */
    @get:JvmName("monolithProfileStateFlow")
    val monolithProfileState: StateFlow<MonolithProfile?> =
            profileStorage.observeMonolithProfile().stateIn(scope, SharingStarted.Eagerly, null)
    
    @get:JvmName("passportProfileStateFlow")
    val passportProfileState: StateFlow<PassportProfile?> =
            profileStorage.observePassportProfile().stateIn(scope, SharingStarted.Eagerly, null)

    @get:JvmName("currentMonolithProfile")
    val monolithProfile: MonolithProfile?
        get() = monolithProfileState.value

    /**
     * Throws IllegalArgumentException from requireNotNull whenever the flow value is null,
     * including before the first emission and after a reset.
     */
    fun requireMonolithProfile(): MonolithProfile {
        return requireNotNull(monolithProfile) { "Required user monolith profile not loaded (null)" }
    }

    @get:JvmName("currentPassportProfile")
    val passportProfile: PassportProfile?
        get() = passportProfileState.value

    fun requirePassportProfile(): PassportProfile {
        return requireNotNull(passportProfile) { "Required user profile not loaded (null)" }
    }

    @get:JvmName("currentUserId")
    val userId: Long?
        get() = passportProfile?.id

    // The same values in the function form many callers use.
    fun getPassportProfile(): PassportProfile? = passportProfile

    fun getMonolithProfile(): MonolithProfile? = monolithProfile

    fun getPassportProfileState(): StateFlow<PassportProfile?> = passportProfileState

    fun getMonolithProfileState(): StateFlow<MonolithProfile?> = monolithProfileState

    fun getUserId(): Long? = userId

    fun removeListener(listener: ProfileListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: ProfileListener) {
        listeners.add(listener)
    }

    private fun saveFirstName(newProfile: PassportProfile?) {
        // An empty first name is stored as null, so "" and a null profile clear the preference
        // alike.
        commonPrefs.userName = newProfile?.firstName?.takeIf { it.isNotEmpty() }
    }

    suspend fun updateProfiles(newProfile: PassportProfile?, newMonolithProfile: MonolithProfile?) {
        AnalyticsHub.setUserId(newProfile?.id?.toString())
        // Read before the saves so listeners get the previously current profile as their second
        // argument.
        val profile = monolithProfile
        profileStorage.saveProfile(newProfile)
        profileStorage.saveMonolithProfile(newMonolithProfile)
        saveFirstName(newProfile)
        // The storage reaches the state flows asynchronously: waiting for them lets a read right after the update
        // (the editor's reload after a save) see the new profiles.
        withTimeoutOrNull(2_000) { passportProfileState.first { it == newProfile }; monolithProfileState.first { it == newMonolithProfile } }
        // Reached even when the two-second wait times out, because withTimeoutOrNull then returns
        // null and execution continues; listeners are called in this coroutine, one after another.
        for (listener in listeners) {
            listener.onProfileChanged(newMonolithProfile, profile)
        }
    }

    override suspend fun reset() {
        try {
            // Set first, so the state is back to initial even if the callback or the clearing
            // below throws.
            loadingState = LoadingState.INITIAL
            onResetCallback?.invoke()
            updateProfiles(null, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(CacheResetErrors.ResetFailure("${this::class.simpleName}: reset failed", e))
        }
    }

    suspend fun loadProfiles(token: String? = null) {
        val profile: PassportProfile?
        val monolithProfile: MonolithProfile?
        if (token == null) {
            profile = profileLoader.getPassportProfile()
            monolithProfile = profileLoader.getMonolithProfile()
        } else {
            profile = profileLoader.getPassportProfileByToken(token)
            monolithProfile = profileLoader.getMonolithProfileByToken(token)
        }
        updateProfiles(profile, monolithProfile)
        // Success is marked only after updateProfiles returns; if a loader call throws, this line
        // is skipped and the profiles already held stay as they were.
        loadingState = LoadingState.SUCCESS
    }

    override fun doLoad() {
        // Any state outside retryableStates makes this call a no-op.
        if (loadingState in retryableStates) {
            launchLoading {
                loadProfiles()
            }
        }
    }
}

/** The signed-in user's profiles under the name the support ticket factories use. */
typealias UserProfileRepository = UserProfileManager
