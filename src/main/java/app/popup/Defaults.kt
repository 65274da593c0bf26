/*
 * Holds shared popup lifetimes in milliseconds: 3000, 10000 and 30000.
 */
package app.popup

import java.util.concurrent.TimeUnit

object Defaults {
    val shortLiveTime = TimeUnit.SECONDS.toMillis(3)
    val mediumLiveTime = TimeUnit.SECONDS.toMillis(10)
    val longLiveTime = TimeUnit.SECONDS.toMillis(30)
}
