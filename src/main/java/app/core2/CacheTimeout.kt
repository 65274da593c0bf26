/*
 * Holds one shared cache timeout of thirty seconds as a companion constant.
 */
package app.core2

import kotlin.time.Duration.Companion.seconds

class CacheTimeout {
    companion object {
        val timeout = 30.seconds
    }
}
