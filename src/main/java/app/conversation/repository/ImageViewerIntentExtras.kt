/*
 * Writes and reads the image viewer's intent extras under fixed keys, so the code that starts the
 * viewer and the viewer itself agree on them.
 */
package app.conversation.repository

import android.content.Intent

private const val EXTRA_URI = "ImageViewerActivity.ARG_URI"
private const val EXTRA_CREDENTIALS = "ImageViewerActivity.ARG_CREDENTIALS"
private const val EXTRA_PRIVATE_ATTACHMENT = "ImageViewerActivity.ARG_PRIVATE_ATTACHMENT"

/** The extras the image viewer is started with, as ImageViewerIntentBuilder writes them. */
fun Intent.putUri(uri: String): Intent = putExtra(EXTRA_URI, uri)

fun Intent.putCredentials(credentials: String): Intent = putExtra(EXTRA_CREDENTIALS, credentials)

fun Intent.putPrivateAttachment(isPrivateAttachment: Boolean): Intent =
    putExtra(EXTRA_PRIVATE_ATTACHMENT, isPrivateAttachment)

fun Intent.getUri(): String? = getStringExtra(EXTRA_URI)

fun Intent.getCredentials(): String? = getStringExtra(EXTRA_CREDENTIALS)

/**
 * An intent without this flag reads as a non-private attachment, whereas the uri and credentials
 * getters return null when their extra is missing.
 */
fun Intent.isPrivateAttachment(): Boolean = getBooleanExtra(EXTRA_PRIVATE_ATTACHMENT, false)
