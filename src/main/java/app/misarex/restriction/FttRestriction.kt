/*
 * Decides whether the FTT feature is on, using a restriction JSON taken from remote config
 * together with the user's reviewer status. The result is exposed both as the isFttEnabled
 * property and as the fttEnabledState shared flow; MisaRexAvailability reads the property when
 * deciding whether options are available.
 */
package app.misarex.restriction

import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker
import com.google.gson.Gson
import com.mimenex.trading.modules.feature.restriction.JsonFeatureRestriction
import kotlin.properties.ReadWriteProperty
import solbeVia.replayedSharedFlow
import solbeVia.FlowDelegates.sharedFlowProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class FttRestriction(
    gson: Gson,
    private val remoteConfigLoader: RemoteConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
) : JsonFeatureRestriction(gson) {

    private val mutableFttEnabled: MutableSharedFlow<Boolean> = replayedSharedFlow()
    val fttEnabledState: SharedFlow<Boolean> = mutableFttEnabled
    /**
     * Both isFttEnabled and fttEnabledState are tied to mutableFttEnabled through this delegate.
     */
    private val fttEnabledDelegate: ReadWriteProperty<Any?, Boolean> = sharedFlowProperty(mutableFttEnabled, false)
    var isFttEnabled by fttEnabledDelegate
        private set


    override fun getRestrictionsJson(): String = remoteConfigLoader.getFttRestrictionsConfig()

    override fun onRestrictedChanged(isRestricted: Boolean) {
        // FTT is enabled only when both conditions hold. For example, with isRestricted=false but
        // a reviewer user, the result is false.
        isFttEnabled = !isRestricted && reviewerModeAvailabilityUseCase.isNotReviewer

    }
}
