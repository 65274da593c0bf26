package app.deeplink

import com.mimenex.trading.data.types.ParsedLink

public interface DeeplinkHandler {

    public suspend fun handle(parsedLink: ParsedLink)

    public suspend fun isAvailable(): Boolean

    /**
     * Empty unless overridden; lists the link parameter keys a handler reads.
     */
    public val params: Set<String>
        get() = emptySet()

    public companion object Default

    public interface Keyed {
        public val key: String
    }
}
