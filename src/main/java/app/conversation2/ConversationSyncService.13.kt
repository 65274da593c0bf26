package app.conversation2

class ConversationSyncService {

}
