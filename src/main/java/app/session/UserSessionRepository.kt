/*
 * Keeps the first-launch and was-authorized flags in memory, both starting false on each new
 * instance; neither getter reads the prefs.
 */
package app.session

class UserSessionRepository(private val userSessionPrefs: UserSessionPrefs) {

    private var firstAppLaunch = false
    private var wasAuthorized = false

    fun getFirstAppLaunch(): Boolean = firstAppLaunch
    fun setFirstAppLaunch(firstAppLaunch: Boolean) { this.firstAppLaunch = firstAppLaunch }

    fun getWasAuthorized(): Boolean = wasAuthorized
    fun setWasAuthorized(wasAuthorized: Boolean) { this.wasAuthorized = wasAuthorized }

    /**
     * The only member that writes prefs; it leaves the in-memory wasAuthorized unchanged.
     */
    fun saveWasAuthorizedPref(wasAuthorized: Boolean) { userSessionPrefs.wasAuthorized = wasAuthorized }
}
