/*
 * Captures the generic List<AbTest> type so Gson can build AbTest elements.
 */
package com.mimenex.trading.models.abplatform

import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.AbTest

class AbTestListTypeToken : TypeToken<List<AbTest>>()
