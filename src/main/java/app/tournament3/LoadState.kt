/*
 * Names the four stages a load can be in.
 */
package app.tournament3

enum class LoadState {
    INITIAL, LOADING, READY, ERROR
}
