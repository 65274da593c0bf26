/*
 * Turns an update state into the screen model to show, and every model carries the string from
 * getBuildInfo(). Trading availability gives a plain loading screen, and a trading halt gives
 * maintenance data with the mobile web text. A forced update gives a button screen whose label is
 * the mobile web text when the flag is true, otherwise the update text.
 */
package app.loadingscreen

import android.content.Context
import app.buildinfo.BuildInfoMapper
import app.contextutil.lazyString
import app.loading.state.ForceUpdateState
import app.loading.state.TradingAvailabilityState
import app.loading.state.TradingHaltState
import app.loading.state.UpdateState
import com.mimenex.trading.R

class LoadingScreenMapper(
    context: Context,
    private val buildInfoMapper: BuildInfoMapper
) {
    private val updateText by context.lazyString(R.string.get_the_update)
    private val mobileWebText by context.lazyString(R.string.to_mobile_web)

    private fun createLoadingScreen() = LoadingScreenVO(buildInfoMapper.buildInfo)

    private fun createUpdateScreen(isMinVersionDeprecated: Boolean) =
        LoadingScreenWithButtonVO(
            buildInfoMapper.buildInfo,
            if (isMinVersionDeprecated) mobileWebText else updateText
        )

    private fun createMobileWebScreen() = MaintenanceInfoData(
        buildInfoMapper.buildInfo,
        mobileWebText
    )

    fun mapState(state: UpdateState, isMinVersionDeprecated: Boolean): MaintenanceInfo = when (state) {
        is TradingAvailabilityState -> createLoadingScreen()
        TradingHaltState -> createMobileWebScreen()
        is ForceUpdateState -> createUpdateScreen(isMinVersionDeprecated)
    }
}

/**
 * Calls getBuildInfo() again on each access, so every newly created screen reads a fresh value.
 */
private val BuildInfoMapper.buildInfo: String get() = getBuildInfo()
