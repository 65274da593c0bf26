package app.device

import android.os.Build

/** The device's platform facts as the click-stream events report them (read from [Build] on each call). */
open class DeviceInfo {

    open fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    open fun getOsVersion(): String = Build.VERSION.RELEASE.orEmpty()

    open fun getBrand(): String = Build.BRAND.orEmpty()

    open fun getModel(): String = Build.MODEL.orEmpty()
}
