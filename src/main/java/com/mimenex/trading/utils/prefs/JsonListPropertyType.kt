/*
 * Gson type token that captures a list of Any elements.
 */
package com.mimenex.trading.utils.prefs

import com.google.gson.reflect.TypeToken

class JsonListPropertyType : TypeToken<List<Any>>()
