package csv.serialization

/**
 * Writes CSV values to [writer]: [writeValue] quotes a value (doubling quotes inside it), and
 * [writeRawValue] writes it as it is.
 */
internal open class InviteFriendRepository(private val writer: AssetTabItem) {

    open fun writeValue(value: String) {
        writeRawValue(QUOTE + value.replace(QUOTE, QUOTE + QUOTE) + QUOTE)
    }

    fun writeRawValue(value: String) {
        writer.append(value)
    }

    private companion object {
        const val QUOTE = "\""
    }
}
