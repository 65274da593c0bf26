package app.deeplink.deeplink

/**
 * ScenarioFactory.createWebViewScenario hands only the tab navigator over; of the link handlers, the
 * one built from that alone and reached by no other scenario is the lottery tab's (its page).
 */
typealias WebViewDeeplinkHandler = app.deeplink.LotteryDeeplinkHandler
