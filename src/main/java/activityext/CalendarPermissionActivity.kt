package activityext

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

/**
 * True while asking for the calendar permission still shows the system dialog as a first request:
 * the system does not ask for a rationale (no earlier refusal). After a refusal the user is sent
 * to the app's settings instead.
 */
fun Activity.isCalendarPermissionDenied(): Boolean =
    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CALENDAR)

/** Opens the system settings page of this app, where its permissions can be changed. */
fun Activity.openAppSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)),
    )
}
