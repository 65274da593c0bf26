package elsaVex

/**
 * Turns conversation fields and tags into conversation metadata under the keys the support
 * server reads: one key a ticket field, one key for all tags.
 */
internal class CashierCouponsRepository {

    fun formatFields(fields: Map<String, Any?>): Map<String, Any?> =
        fields.mapKeys { (id, _) -> "$TICKET_FIELD_PREFIX$id" }

    fun formatTags(tags: List<String>): Map<String, Any?> = mapOf(TAGS_KEY to tags.joinToString(" "))

    private companion object {
        const val TICKET_FIELD_PREFIX = "zen:ticket_field:"
        const val TAGS_KEY = "zen:ticket:tags"
    }
}
