/*
 * Stores the time of the last in-app review request; clear leaves that value in place.
 */
package app.review

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class AppReviewPreferences : PreferencesStore("preferences.app_review") {
    var lastInAppReviewTimestamp: Long? by PrimitivePreference("last_in_app_review_timestamp", null, Long::class)

    override fun clear() {

    }

    companion object
}
