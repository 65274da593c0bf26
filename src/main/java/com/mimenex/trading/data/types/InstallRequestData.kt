/*
 * Carries an untyped key-value map of install request data.
 */
package com.mimenex.trading.data.types

data class InstallRequestData(val data: Map<String, Any>)
