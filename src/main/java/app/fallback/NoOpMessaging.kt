package app.fallback

/** The messaging entry point used while the messaging SDK is not initialised: it only logs the calls. */
typealias NoOpMessaging = app.zendesk.reporting.ZendeskFieldReporter
