/*
 * Closed set of strategies a socket can be opened with.
 */
package app.websocket

sealed interface ConnectionStrategy
