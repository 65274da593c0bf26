/*
 * Connects an install-attribution tracker to the app once registerCallbacks hands it three
 * handlers: conversion data is saved to a store and then reported, attribution data is kept and
 * then reported, and a found deep link's value goes to the link processor. Both data paths share
 * notifyAnalytics, so they produce the same analytics calls.
 */
package app.install

import app.deeplink.SchemeLinkProcessor
import com.appsflyer.deeplink.DeepLinkResult
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter

class AttributionHandler(
    private val appsflyerConversationDataReproducer: InstallAttributionTracker,
    private val installConversionUseCase: InstallConversionStore,
    private val linkObserver: SchemeLinkProcessor,
    private val appAnalytics: AnalyticsTracker,
    private val userAnalyticProperties: ChartAnalyticsReporter
) {
    /**
     * Latest attribution map; stays empty until the tracker first calls setAttributionData.
     */
    private var attributionData: Map<String, String> = emptyMap()

    private fun setAttributionData(attributionData: Map<String, String>) {
        this.attributionData = attributionData
        notifyAnalytics(attributionData)
    }

    private fun setDeepLinkResult(deepLinkResult: DeepLinkResult) {
        // Other statuses, and a found link with a null value, are ignored.
        if (deepLinkResult.status == DeepLinkResult.Status.FOUND) {
            deepLinkResult
                .deepLink
                .deepLinkValue
                ?.let { linkObserver.handleLink(it) }
        }
    }

    /**
     * af_status and media_source are each reported only when present, converted with toString; the
     * full map is always tracked.
     */
    private fun notifyAnalytics(attributionData: Map<String, Any>) {
        (attributionData["af_status"])?.let { userAnalyticProperties.reportNonOrganicInstall(it.toString()) }
        (attributionData["media_source"])?.let { userAnalyticProperties.reportMediaSource(it.toString()) }
        appAnalytics.trackAppsFlyerDataReceived(attributionData)
    }

    private fun setConversionData(installConversionData: Map<String, Any>) {
        installConversionUseCase.saveConversionData(installConversionData)
        notifyAnalytics(installConversionData)
    }

    fun registerCallbacks() {
        appsflyerConversationDataReproducer.addConversionListener(::setConversionData)
        appsflyerConversationDataReproducer.addAttributionListener(::setAttributionData)
        appsflyerConversationDataReproducer.addDeepLinkListener(::setDeepLinkResult)
    }

    companion object
}
