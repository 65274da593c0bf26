package app.extensions2

import com.mimenex.trading.MainApplication

/**
 * Each read calls MainApplication.getInstance(); nothing is cached here.
 */
val AppHolder.app: MainApplication
    get() = MainApplication.getInstance()
