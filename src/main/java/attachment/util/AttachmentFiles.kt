/*
 * Turns sheet controllers into attachment items, skipping any with an empty url. Each item's
 * extension comes from the title's text after the last dot, or from Android's MimeTypeMap lookup
 * of the MIME type when the title has none. A missing size becomes zero.
 */
package attachment.util

import android.webkit.MimeTypeMap
import attachmentdata.SheetController
import attachments.AttachmentItem

// A dot at the very start or end of the name does not count as an extension.
fun hasExtension(fileName: String): Boolean {
    val dotIndex = fileName.lastIndexOf('.')
    // For example, "report.pdf" has its dot at index 6 and gives true, while "name." gives false.
    return dotIndex != -1 && dotIndex != 0 && dotIndex != fileName.length - 1
}

fun resolveExtension(fileName: String, contentType: String): String {
    if (hasExtension(fileName)) {
        return fileName.substringAfterLast('.', "")
    }

    // An unknown MIME type gives null here, which becomes an empty extension.
    return MimeTypeMap.getSingleton()
        .getExtensionFromMimeType(contentType).orEmpty()
}

fun List<SheetController>.toAttachments(): List<AttachmentItem> =
    filter { it.url.isNotEmpty() }.map { attachment ->
        AttachmentItem(
            id = attachment.id,
            name = attachment.title,
            extension = resolveExtension(attachment.title, attachment.mimeType),
            sizeInBytes = attachment.size ?: 0L,
            url = attachment.url,
        )
    }
