package chat.messages

/** A file to upload. */
data class UploadFile(val uri: String, val name: String, val size: Long, val mimeType: String)
