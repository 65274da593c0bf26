/*
 * Serializable pair of strings naming the paywall's origin and type.
 */
package app.paywall

import java.io.Serializable

data class VipPaywallArgs(val from: String, val type: String) : Serializable
