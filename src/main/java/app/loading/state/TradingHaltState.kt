/*
 * A single stateless UpdateState case; being an object, every reference is the same instance.
 */
package app.loading.state

data object TradingHaltState : UpdateState
