package app.appinfo

/**
 * Read-only app and user details, each exposed as a String.
 */
interface AppInfo {
    val appName: String
    val countryIso: String
    val email: String
    val deviceInfo: String
    val fullName: String
    val locale: String
    val status: String
    val timeZone: String
    val userId: String
    val currency: String
    val appVersion: String
    val packageName: String
}

/** The same details under the names the support chat code uses. */
typealias ChatUserInfo = AppInfo
typealias ChatUserInfoProvider = AppInfo
