package zendesk

/** The Zendesk tickets configuration under the name the support DI uses. */
typealias ZendeskConfig = app.support.zendesk.ZendeskConfig
