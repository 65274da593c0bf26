// Stand-in for the LINE SDK's token, credential, scope and response-code types (the SDK is not
// served here).
package com.linecorp.linesdk

class LineAccessToken(val tokenString: String)

class LineCredential(val accessToken: LineAccessToken)

class LineIdToken(val rawString: String)

enum class LineApiResponseCode { SUCCESS, CANCEL }

class Scope private constructor(val code: String) {
    companion object {
        val PROFILE = Scope("profile")
        val OPENID_CONNECT = Scope("openid")
        val OC_EMAIL = Scope("email")
    }
}
