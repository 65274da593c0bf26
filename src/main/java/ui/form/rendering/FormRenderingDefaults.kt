/*
 * Defines the default callbacks of the form rendering as internal top-level values. Most are built
 * once, when the file's values are first initialised, by rendering's defaultOn factories; the last
 * two are written inline.
 */
package ui.form.rendering

import carousel.CarouselCell
import chat.messages.ChatItem.FormMessageContainer
import lorraRel.ContentPart
import lorraRel.FormField
import lorraRel.Message
import rendering.defaultOnCarouselAction
import rendering.defaultOnCopyTextAction
import rendering.defaultOnFailedMessageClicked
import rendering.defaultOnFileAttachmentClicked
import rendering.defaultOnFormCompleted
import rendering.defaultOnReplyActionSelected
import rendering.defaultOnSendPostbackMessage
import zendesk.ui.android.conversation.form.DisplayedField

/*
 * The listeners a FormRendering starts with: each does nothing until the screen sets its own.
 */

internal val DEFAULT_ON_COPY_TEXT: (String) -> Unit = defaultOnCopyTextAction()
/**
 * This has the same (Message) -> Unit type as DEFAULT_ON_FAILED_MESSAGE_CLICKED, so the compiler
 * will not catch the two being swapped.
 */
internal val DEFAULT_ON_FILE_ATTACHMENT_CLICKED: (Message) -> Unit = defaultOnFileAttachmentClicked()
/**
 * Both parameters are Strings, so the compiler does not check their order at the call site.
 */
internal val DEFAULT_ON_SEND_POSTBACK_MESSAGE: (String, String) -> Unit = defaultOnSendPostbackMessage()
internal val DEFAULT_ON_REPLY_ACTION_SELECTED: (ContentPart.Reply) -> Unit = defaultOnReplyActionSelected()
internal val DEFAULT_ON_FAILED_MESSAGE_CLICKED: (Message) -> Unit = defaultOnFailedMessageClicked()
internal val DEFAULT_ON_CAROUSEL_ACTION: (CarouselCell) -> Unit = defaultOnCarouselAction()
internal val DEFAULT_ON_FORM_COMPLETED: (List<FormField>, FormMessageContainer) -> Unit = defaultOnFormCompleted()
/**
 * Written inline as a lambda that ignores both arguments, rather than obtained from a rendering
 * factory.
 */
internal val DEFAULT_ON_FORM_DISPLAYED_FIELDS_CHANGED: (DisplayedField, String) -> Unit = { _, _ -> }
/**
 * Also written inline; the focus flag it receives is ignored.
 */
internal val DEFAULT_ON_FORM_FOCUS_CHANGED: (Boolean) -> Unit = {}
