package time

import android.content.Context

/** The device's clock as the root module provides it; nothing reads it through this class yet. */
class DeviceClock(context: Context)
