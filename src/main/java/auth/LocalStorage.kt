package auth

import android.content.Context

/** The auth data kept on the device, in the app's private storage. */
class LocalStorage(private val context: Context)
