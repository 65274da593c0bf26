package rendering

/*
 * The listeners a messaging rendering starts with: each does nothing until the screen that shows
 * the rendering sets its own.
 */

fun <T> defaultOnReplyActionSelected(): (T) -> Unit = {}

fun <T> defaultOnOptionSelected(): (T) -> Unit = {}

fun <T> defaultOnFailedMessageClicked(): (T) -> Unit = {}

fun defaultOnRetryConnectionClicked(): () -> Unit = {}

fun <T> defaultOnCarouselAction(): (T) -> Unit = {}

fun defaultOnSendPostbackMessage(): (String, String) -> Unit = { _, _ -> }

fun <A, B> defaultOnFormCompleted(): (A, B) -> Unit = { _, _ -> }

fun defaultOnCopyTextAction(): (String) -> Unit = {}

fun <T> defaultOnFileAttachmentClicked(): (T) -> Unit = {}
