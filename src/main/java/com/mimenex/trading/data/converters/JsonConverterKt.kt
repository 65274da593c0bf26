/*
 * Lets callers write fromJson<T>(json), taking the class from the reified type argument.
 */
package com.mimenex.trading.data.converters

inline fun <reified T> JsonConverter.fromJson(json: String): T {
    return fromJson(json, T::class.java)
}
