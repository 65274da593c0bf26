/*
 * Exposes session state from the repository: completeFirstLaunch and resetFirstLaunch set the two
 * in-memory flags to opposite values, while markAuthorized persists was_authorized as true without
 * touching memory.
 */
package app.session

class UserSessionUseCase(private val userSessionRepository: UserSessionRepository) {

    private fun setFirstAppLaunch(enabled: Boolean) = userSessionRepository.setFirstAppLaunch(enabled)
    private fun setWasAuthorized(value: Boolean) = userSessionRepository.setWasAuthorized(value)

    fun isFirstAppLaunch() = userSessionRepository.getWasAuthorized()

    /**
     * The two setters touch independent fields, so their order does not matter.
     */
    fun completeFirstLaunch() {
        setWasAuthorized(true)
        setFirstAppLaunch(false)
    }

    fun markAuthorized() = userSessionRepository.saveWasAuthorizedPref(true)

    fun resetFirstLaunch() {
        setFirstAppLaunch(true)
        setWasAuthorized(false)
    }

    fun isAuthorized() = userSessionRepository.getFirstAppLaunch()
}
