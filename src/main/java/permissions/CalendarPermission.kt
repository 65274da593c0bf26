package permissions

import android.content.Context
import app.contextutil.isWriteCalendarPermissionGranted

/** True when the app may write to the device calendar. */
fun isCalendarWritePermissionGranted(context: Context): Boolean = context.isWriteCalendarPermissionGranted()
