package app.attachments

/**
 * Where the conversation screen puts its "new messages" divider. The screen hands it on as a dependency; nothing
 * calls a member of it yet, so it has none.
 */
class NewMessagesDividerHandler
