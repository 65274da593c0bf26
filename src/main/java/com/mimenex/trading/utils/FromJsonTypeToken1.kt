/*
 * Gson type token that captures Any as its type argument.
 */
package com.mimenex.trading.utils

import com.google.gson.reflect.TypeToken

class FromJsonTypeToken1 : TypeToken<Any>()
