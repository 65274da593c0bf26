/*
 * Gson type token that captures Any as its type argument.
 */
package com.mimenex.trading.utils.prefs

import com.google.gson.reflect.TypeToken

class JsonPropertyType : TypeToken<Any>()
