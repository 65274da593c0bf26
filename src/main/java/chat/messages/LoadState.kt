package chat.messages

/** Load state. */
enum class LoadState {
    /**
     * Declaration order fixes ordinal() and values(); reordering changes both.
     */
    LOADING,
    FAILED,
    NONE,
}
