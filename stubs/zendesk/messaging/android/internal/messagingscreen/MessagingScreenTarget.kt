// Stand-ins for the Zendesk Messaging SDK's resolved messaging screen (scrambled names as the project's
// callers use them; not served here): the conversation screen, the conversations list, or a failure.
package zendesk.messaging.android.internal.messagingscreen

import messaging.MessagingScreen

sealed class MuIFGFiSzXwLtjPbxSOrZIswFm {

    /** The conversation screen: which conversation, the proactive message that opened it, the request and whether it failed. */
    data class LK4IOHuBqqYKTl1JGu2O2aS(
        val conversationId: String? = null,
        val proactiveMessageId: Int? = null,
        val messagingScreenNavigation: MessagingScreen? = null,
        val isError: Boolean = false,
    ) : MuIFGFiSzXwLtjPbxSOrZIswFm()

    /** The screen could not be resolved. */
    data class ysK3yrfLhzipylgT64PGjTOB829z9(val cause: Throwable) : MuIFGFiSzXwLtjPbxSOrZIswFm()

    /** The conversations list. */
    data object MuIFGFiSzXwLtjPbxSOrZIswFm_2 : MuIFGFiSzXwLtjPbxSOrZIswFm()
}

/** Stand-in for the SDK's messaging-screen dependency injected into its fragments; the project only passes it on. */
class ysK3yrfLhzipylgT64PGjTOB829z9

/** Stand-in for the SDK's colour-state helper injected into the conversation fragment; the project only passes it on. */
class LK4IOHuBqqYKTl1JGu2O2aS
