/*
 * Enumerates four action states: idle, loading, success and failed.
 */
package app.conversation.repository

enum class ActionStatus {
    IDLE,
    SUCCESS,
    LOADING,
    FAILED
}
