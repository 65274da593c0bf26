package app.attachments

import lorraRel.Conversation

val Conversation.isOutdated: Boolean
    get() {
        if (messages.isEmpty()) {
            return false
        } else {
            // Only messages not authored by myself count; a missing lastRead or no such message
            // yields false.
            val newestConsumerMessage = messages
                .filterNot { it.isAuthoredBy(myself) }
                .maxByOrNull { it.received }?.received
            val myLastSeen = myself?.lastRead

            return if (myLastSeen != null && newestConsumerMessage != null) {
                myLastSeen < newestConsumerMessage
            } else {
                false
            }
        }
    }
