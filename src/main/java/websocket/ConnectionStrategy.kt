/*
 * Gives app.websocket.ConnectionStrategy the same simple name in package websocket.
 */
package websocket

typealias ConnectionStrategy = app.websocket.ConnectionStrategy
