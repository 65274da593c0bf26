package calculation

/** -DI of the ADX pane (lower line of its band): the falling moves as a percentage of the range. */
class AssetTabsUseCase(period: Int) : DirectionalIndicator(period) {
    override val value: Double? get() = movement.minusDi
}
