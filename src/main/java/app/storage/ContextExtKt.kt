/*
 * Returns a device-protected storage Context, reusing the receiver if it already is one.
 */
package app.storage

import android.content.Context

internal fun Context.toDeviceProtectedContext(): Context =
    if (isDeviceProtectedStorage) this else createDeviceProtectedStorageContext()!!
