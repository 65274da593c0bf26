package app.deeplink

import com.mimenex.trading.data.types.ParsedLink

/** A deep link destination: DeepLinkHandler picks it by the link's first path segment. */
public interface DeeplinkScenario {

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

/** The other names the callers give the scenario type. */
typealias DeeplinkHandler = DeeplinkScenario
typealias DeepLinkScenario = DeeplinkScenario
