package MelnoLia

/**
 * A file to upload as a multipart request: the picked [file], and the [type] (author) and
 * [metadata] parts sent beside it as JSON text.
 */
data class UploadFileDto(
    val file: Upload,
    val type: String,
    val metadata: String? = null,
)
