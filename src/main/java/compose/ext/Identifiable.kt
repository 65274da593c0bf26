/*
 * Gives items a string id, a content type defaulting to the class's qualified name, and a key that
 * joins them.
 */
package compose.ext

interface Identifiable {

    val id: String

    /**
     * Local and anonymous classes have no qualified name, so this throws for them unless
     * overridden.
     */
    val contentType: String get() = requireNotNull(this::class.qualifiedName)

    val key: String get() = contentType + id
}
