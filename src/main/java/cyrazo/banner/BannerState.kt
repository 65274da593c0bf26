package cyrazo.banner

/**
 * Внутреннее состояние баннера.
 */
internal data class BannerState(
    val registeredAtMs: Long,
) {
    /**
     * Overridden so logs show the prefixed CyraZo name instead of BannerState.
     */
    override fun toString(): String = "CyraZoBannerState(registeredAtMs=$registeredAtMs)"
}
