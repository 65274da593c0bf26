package model

import lorraRel.ContentPart

/** What the conversation screen asks of a message's content besides its type. */
interface Content {

    /** Content that offers quick replies under the message. */
    interface QuickReplies : Content {
        val replies: List<ContentPart>
    }

    /** Content with a title of its own, which names its cell. */
    interface Titled : Content {
        val title: String
    }
}
