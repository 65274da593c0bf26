package app.extensions2

/**
 * Each read calls SharedInstance.getInstance(); nothing is cached here.
 */
val AppHolder.app: SharedInstance
    get() = SharedInstance.getInstance()
