package app.attachments

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import chat.messages.UploadFile
import zendesk.core.android.internal.getMimeType

class AttachmentInfoReader(private val context: Context) {

    fun readFileInfo(uri: Uri): UploadFile {
        // A null cursor gives an empty name and size 0; only the first row is read.
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        var name = ""
        var size = 0L
        cursor?.use {
            if (it.moveToFirst()) {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0) name = it.getString(nameIndex) ?: ""
                if (sizeIndex >= 0) size = it.getLong(sizeIndex)
            }
        }
        // MIME type comes from the uri, not from the query.
        val mimeType = uri.getMimeType()
        return UploadFile(uri.toString(), name, size, mimeType)
    }
}
