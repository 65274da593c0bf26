package calculation

/** The ADX pane's histogram column: +DI minus -DI (positive while rising moves dominate). */
class ConnectionManager(period: Int) : DirectionalIndicator(period) {
    override val value: Double?
        get() {
            val plus = movement.plusDi ?: return null
            val minus = movement.minusDi ?: return null
            return plus - minus
        }
}
