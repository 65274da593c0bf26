/*
 * Stateless singleton ConnectionStrategy, told apart from others only by identity.
 */
package app.websocket

object DefaultConnectionStrategy : ConnectionStrategy
