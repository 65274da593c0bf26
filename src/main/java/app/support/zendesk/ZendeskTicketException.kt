package app.support.zendesk

/**
 * A Throwable whose message puts a fixed ticket-error prefix before the given reason.
 */
class ZendeskTicketException(reason: String): Throwable("Error while sending Zendesk ticket: $reason")
