/*
 * Abstracts parsing JSON into a requested class and serializing any value to a string.
 */
package com.mimenex.trading.data.converters

interface JsonConverter {
    fun <T> fromJson(json: String, type: Class<T>): T
    fun <T> toJson(data: T): String
}
