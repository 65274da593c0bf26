/*
 * Gson type token that captures a map from Any keys to Any values.
 */
package com.mimenex.trading.utils.prefs

import com.google.gson.reflect.TypeToken

class JsonMapPropertyType : TypeToken<Map<Any, Any>>()
