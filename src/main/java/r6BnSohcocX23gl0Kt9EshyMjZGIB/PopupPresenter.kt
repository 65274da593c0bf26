package r6BnSohcocX23gl0Kt9EshyMjZGIB

/**
 * Implementations pair start and stop; stop ends whatever start began listening to.
 */
interface PopupPresenter {
    /**
     * Starts the presenter lifecycle in order to start listening for the popups to be displayed
     */
    fun start()

    /**
     * Stops the presenter lifecycle in order to stop listening for the popups to be displayed
     */
    fun stop()
}
