package device

import android.content.Context

/** The device's local store as the root module provides it; nothing reads it through this class yet. */
class DeviceStore(context: Context)
