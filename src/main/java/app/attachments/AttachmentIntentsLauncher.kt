/*
 * Turns camera and document-picker results into UploadFile lists for the caller. onCreate
 * registers both launchers, so the instance must be added as a lifecycle observer before takePhoto
 * or pickDocuments is called; otherwise the lateinit launchers throw. Each launch method stores a
 * callback, and the registered result handlers resolve uris through fileResolver and deliver to
 * that callback. If no callback is set, for example in a newly created instance that is receiving
 * a result, the handlers call onRestoreUrisToUploadFiles instead.
 */
package app.attachments

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import chat.messages.UploadFile
import zendesk.logger.Logger

public class AttachmentIntentsLauncher(
    private val registry: ActivityResultRegistry,
    private val fileResolver: AttachmentFileResolver,
    private val onSaveListOfUris: (List<Uri>) -> Unit,
    private val onRestoreUrisToUploadFiles: () -> Unit,
    private val context: Context,
    private val uuid: String
) : DefaultLifecycleObserver {

    /**
     * Output location given to TakePicture. The contract only returns a success flag, so the
     * result handler reads the uri from here.
     */
    private var cameraUri: Uri? = null
    /**
     * Pending callbacks set by the launch methods. A null value sends results to the restore path.
     */
    private var onDocumentsSelected: ((List<UploadFile>) -> Unit)? = null
    private var onPhotoCaptured: ((UploadFile) -> Unit)? = null

    /**
     * Saves the uris before delivering files, so the uris are kept whichever branch runs.
     */
    private fun dispatchResult(uris: List<Uri>, files: List<UploadFile>) {
        onSaveListOfUris(uris)
        if (onDocumentsSelected != null) {
            onDocumentsSelected?.invoke(files)
        } else {
            onRestoreUrisToUploadFiles()
        }
    }

    private fun handleSingleUri(uri: Uri) {
        val file = fileResolver.createUploadFile(context, uri)
        dispatchResult(listOf(uri), listOf(file))
    }

    /**
     * The uris are rebuilt from each UploadFile's uri string, so they follow what fileResolver
     * produced.
     */
    private fun handleClipData(clipData: ClipData) {
        val files = toFileList(clipData)
        val uris = files.map {
            Uri.parse(
                it.uri
            )
        }
        dispatchResult(uris, files)
    }

    private fun toFileList(clipData: ClipData): List<UploadFile> {
        val files = mutableListOf<UploadFile>()
        for (i in 0 until clipData.itemCount) {
            val uri = clipData.getItemAt(i).uri
            // A clip item without a uri throws here. Each uri is prepared before its UploadFile is
            // created.
            fileResolver.prepareUri(context, uri!!)
            files.add(fileResolver.createUploadFile(context, uri))
        }
        return files
    }

    private lateinit var cameraLauncher:
            ActivityResultLauncher<Uri>

    private lateinit var galleryLauncher:
            ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerCameraLauncher(owner)
        registerDocumentPicker(owner)
    }

    /**
     * The key includes uuid so that several instances sharing one registry get distinct
     * registrations.
     */
    private fun registerCameraLauncher(owner: LifecycleOwner) {
        cameraLauncher =
            registry.register(
                "TAKE_PICTURE_KEY_$uuid",
                owner,
                TakePicture()
            ) { isSuccessful ->
                if (isSuccessful) {
                    // A local copy lets the null check smart-cast the mutable property.
                    val cameraUri = cameraUri
                    if (cameraUri != null) {
                        val file = fileResolver.createUploadFile(context, cameraUri)
                        onPhotoCaptured?.invoke(file)
                        // Cleared so that one capture is delivered only once.
                        onPhotoCaptured = null
                    } else {
                        onRestoreUrisToUploadFiles()
                    }
                }
            }
    }

    private fun registerDocumentPicker(owner: LifecycleOwner) {
        galleryLauncher =
            registry.register(
                "DOCUMENT_PICKER_KEY_$uuid",
                owner,
                StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val singleUri = result.data?.data
                    val multipleUris = result.data?.clipData

                    // A single result in data takes precedence over clipData. If both are null,
                    // the result is ignored.
                    when {
                        singleUri != null -> handleSingleUri(singleUri)
                        multipleUris != null -> handleClipData(multipleUris)
                    }
                }
            }
    }

    /**
     * If no activity resolves the intent, only a warning is logged, and no callback is stored.
     */
    private fun launchIfResolvable(intent: Intent, action: () -> Unit) {
        if (intent.resolveActivity(context.packageManager) != null) {
            action()
        } else {
            Logger.w("AttachmentIntentsLauncher", "Unable to find activity to launch the ${intent.action}")
        }
    }

    public fun takePhoto(
        intent: Intent,
        onPhotoCapturedResult: (UploadFile) -> Unit,
    ) {
        launchIfResolvable(intent) {
            // If createCameraUri returns null, nothing is launched and the callback is not kept.
            fileResolver.createCameraUri(context)?.let { uri ->
                cameraUri = uri
                val takePhotoUris = listOf(uri)
                onSaveListOfUris(takePhotoUris)
                cameraLauncher.launch(uri)
                // Stored for the result handler, which invokes it and then clears it.
                onPhotoCaptured = onPhotoCapturedResult
            }
        }
    }

    public fun pickDocuments(
        intent: Intent,
        onDocumentSelectedResult: (List<UploadFile>) -> Unit
    ) {
        launchIfResolvable(intent) {
            // The caller's intent is launched unchanged through StartActivityForResult. It is the
            // same intent that passed the resolve check.
            galleryLauncher.launch(
                intent
            )
            onDocumentsSelected = onDocumentSelectedResult
        }
    }

    public companion object
}
