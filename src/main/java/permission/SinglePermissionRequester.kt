/*
 * Contract for asking for one permission, where the result callback may be omitted.
 */
package permission

interface SinglePermissionRequester {
    fun launchSinglePermissionRequest(permission: String, onPermissionResult: ((result: Boolean) -> Unit)? = null)
}
