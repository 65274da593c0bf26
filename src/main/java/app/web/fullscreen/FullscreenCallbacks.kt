/*
 * Receives fullscreen requests and page-load progress from a web chrome client.
 */
package app.web.fullscreen

interface FullscreenCallbacks {
    fun onFullscreenRequested()
    fun reportProgress(newProgress: Int)

}
