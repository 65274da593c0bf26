/*
 * Single-method startup contract; AppInitializer is an alias for the same interface.
 */
package app.init

import android.app.Application

interface Initializer {
    fun initialize(application: Application)
}

typealias AppInitializer = Initializer
