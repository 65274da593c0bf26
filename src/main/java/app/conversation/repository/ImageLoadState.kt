/*
 * Lists the states an image load can be in: done, loading or failed.
 */
package app.conversation.repository

internal enum class ImageLoadState {
    SUCCESS,
    LOADING,
    FAILED
}
