package model

import lorraRel.MessageContent

/** Whether [content] shows a file or an image from the server; an empty URL counts as none. */
fun hasMediaUrl(content: MessageContent): Boolean = when (content) {
    is MessageContent.Image -> content.mediaUrl.isNotEmpty()
    is MessageContent.File -> content.mediaUrl.isNotEmpty()
    else -> false
}
