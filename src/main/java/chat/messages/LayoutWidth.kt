package chat.messages

/** Layout width modes. */
enum class LayoutWidth {
    /**
     * Declaration order fixes ordinal(): NORMAL is 0, FULL_WIDTH is 1.
     */
    NORMAL,
    FULL_WIDTH,
}
