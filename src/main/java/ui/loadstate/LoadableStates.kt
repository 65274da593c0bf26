package ui.loadstate

/**
 * States of a data-backed screen.
 */
enum class LoadState {
    /**
     * Reordering entries changes their ordinal values and compareTo results.
     */
    INITIAL,
    LOADING,
    ERROR,
    EMPTY,
    DATA,
}
