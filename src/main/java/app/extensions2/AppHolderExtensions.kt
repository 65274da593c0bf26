package app.extensions2

import com.mimenex.trading.MainApplication as SharedInstance

/**
 * Each read calls SharedInstance.getInstance(); nothing is cached here.
 */
val AppHolder.app: SharedInstance
    get() = SharedInstance.getInstance()
