package app.attachments

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import chat.messages.UploadFile

/** Turns the files a person picks or photographs into the files the chat uploads. */
class AttachmentFileResolver {

    fun createUploadFile(context: Context, uri: Uri): UploadFile = AttachmentInfoReader(context).readFileInfo(uri)

    /** Keeps read access to a picked document beyond the picker's result, where the provider grants it. */
    fun prepareUri(context: Context, uri: Uri) {
        try {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            // The provider grants no lasting access; the one the picker gave is used.
        }
    }

    /** A new entry in the device's pictures for the camera to write to, or null when none can be made. */
    fun createCameraUri(context: Context): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }
}
