/*
 * Describes what an empty trades list shows: whether the icon and description are visible, the
 * header and description texts, and an optional link text. Equality, hashing and text form are
 * written by hand over all five fields.
 */
package app.sollarel

class EmptyTradesVO(
        val isIconVisible: Boolean,
        val isDescriptionVisible: Boolean,
        val headerText: String,
        val descriptionText: String,
        val linkText: String?
) {
    /**
     * Two instances are equal only when every field matches; a null linkText equals only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyTradesVO) return false
        if (isIconVisible != other.isIconVisible) return false
        if (isDescriptionVisible != other.isDescriptionVisible) return false
        if (headerText != other.headerText) return false
        if (descriptionText != other.descriptionText) return false
        if (linkText != other.linkText) return false
        return true
    }
    /**
     * Combines the fields in declaration order with the factor 31; a null linkText adds 0, so
     * equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = isIconVisible.hashCode()
        result = 31 * result + isDescriptionVisible.hashCode()
        result = 31 * result + headerText.hashCode()
        result = 31 * result + descriptionText.hashCode()
        result = 31 * result + (linkText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmptyTradesVO(" +
                "isIconVisible=$isIconVisible, " +
                "isDescriptionVisible=$isDescriptionVisible, " +
                "headerText=$headerText, " +
                "descriptionText=$descriptionText, " +
                "linkText=$linkText" +
                ")"
    }
}

/** The same empty-trades state under the spelling some callers use. */
typealias EmptyTradesVo = EmptyTradesVO
