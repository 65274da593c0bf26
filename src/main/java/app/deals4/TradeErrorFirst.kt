/*
 * A TradeError subtype with no fields, told apart only by its class.
 */
package app.deals4

class TradeErrorFirst : TradeError()
