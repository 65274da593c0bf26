/*
 * Declares a field-less type used as the payload when a response carries no data.
 */
package com.mimenex.trading.data

class EmptyData
