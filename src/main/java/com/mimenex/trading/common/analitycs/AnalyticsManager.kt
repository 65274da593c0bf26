/*
 * Builds a fixed set of trackers once, at construction, choosing some by whether the app is
 * debuggable, and hands them to AnalyticsHub when startAnalytics is called. In non-debuggable
 * builds a remote config listener then adds or removes one extra coordinator tracker as the
 * click-stream flag changes. analyticsStarted records whether that coordinator is currently added.
 */
package com.mimenex.trading.common.analitycs

import android.app.Application
import analytics.tracking.ClickStreamTracker
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import contextutil.isDebuggable
import contextutil.isNotDebuggable
import logging.LogConfig
import NorraFen.RemoteConfig
import app.user.UserReporter
import app.analytics2.AppsFlyerTracker
import app.analytics2.ClarityTracker
import app.analytics2.ElleLorUseCase
import app.analytics2.DorsalinTracker
import app.analytics2.FirebaseEventTracker
import app.analytics2.LogTracker
import trackers.ReleaseTracker
import app.analytics2.SentryTracker

class AnalyticsManager(
    gson: Gson,
    logConfig: LogConfig,
    scope: CoroutineScope,
    clickStreamAnalytics: ClickStreamTracker,
    sentryUserRepository: UserReporter,
    private val application: Application,
    private val remoteConfigLoader: RemoteConfig,
) {
    private val trackers: List<Tracker>
    private val analyticsCoordinator: ElleLorUseCase
    private var analyticsStarted = false

    init {
        // Debuggable builds get LogTracker plus the four shared trackers, five in all. Other
        // builds get ReleaseTracker and SentryTracker first, six in all.
        trackers = buildList<Tracker> {
            if (application.isDebuggable()) {
                add(LogTracker())
            } else {
                add(ReleaseTracker())
                add(SentryTracker(sentryUserRepository))
            }

            val appsFlyer = AppsFlyerLib.getInstance()
            add(AppsFlyerTracker(logConfig, application, appsFlyer))
            add(FirebaseEventTracker(application))
            add(ClarityTracker())
            add(DorsalinTracker(application, remoteConfigLoader))
        }
        // Created here, but handed to AnalyticsHub only from updateAnalyticsTrackers, never from
        // startAnalytics.
        analyticsCoordinator = ElleLorUseCase(application, gson, scope, clickStreamAnalytics)
    }

    fun startAnalytics() {
        trackers.forEach {
            AnalyticsHub.addTracker(it)
        }

        if (application.isNotDebuggable()) {
            // Debuggable builds never register this listener, so the coordinator is never added
            // there.
            remoteConfigLoader.addListener(::updateAnalyticsTrackers)
        }
    }

    /**
     * Repeated enabled notifications add the coordinator once. A disabled one removes it and
     * clears the flag, so a later enable adds it again.
     */
    private fun updateAnalyticsTrackers() {
        if (remoteConfigLoader.isAnalyticsEnabled()) {
            if (!analyticsStarted) {
                AnalyticsHub.addTracker(analyticsCoordinator)
                analyticsStarted = true
            }
        } else {
            AnalyticsHub.removeTracker(analyticsCoordinator)
            analyticsStarted = false
        }
    }
}

// The click stream tracker follows the remote config's click stream switch.
private fun RemoteConfig.addListener(listener: () -> Unit) = addRemoteConfigListener { listener() }

private fun RemoteConfig.isAnalyticsEnabled() = isClickstreamEventsEnabled()
