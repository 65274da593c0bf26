package attachmentdata

/** A file attached to a Guide article: its id, file name, MIME type, size in bytes (when known) and download URL. */
data class SheetController(
    val id: String,
    val title: String,
    val mimeType: String,
    val size: Long?,
    val url: String,
)
