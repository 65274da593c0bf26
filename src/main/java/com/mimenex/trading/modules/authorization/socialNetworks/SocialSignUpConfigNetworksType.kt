/*
 * Gson type token that lets JSON parse into a Set<String>.
 */
package com.mimenex.trading.modules.authorization.socialNetworks

import com.google.gson.reflect.TypeToken

internal class SocialSignUpConfigNetworksType : TypeToken<Set<String>>()
