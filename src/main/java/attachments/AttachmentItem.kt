package attachments

/** A Guide article attachment as the article viewer lists it: file name, extension, size in bytes and download URL. */
data class AttachmentItem(
    val id: String,
    val name: String,
    val extension: String,
    val sizeInBytes: Long,
    val url: String,
)
