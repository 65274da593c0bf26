package cyrazo.banner

internal data class BannerUiState(
    val endTimeMs: Long,
) {
    /**
     * Overridden so logs show the prefixed CyraZo name instead of BannerUiState.
     */
    override fun toString(): String = "CyraZoBannerUiState(endTimeMs=$endTimeMs)"
}
