// Stand-in for LINE Login (the SDK is not served here). The login "intent" opens LINE's web login
// page; no LINE answer ever comes back in the result, so every login ends as cancelled.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineIdToken
import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(val scopes: List<Scope>) {
    class Builder {
        private var scopes: List<Scope> = emptyList()

        fun scopes(scopes: List<Scope>): Builder = apply { this.scopes = scopes }

        fun build(): LineAuthenticationParams = LineAuthenticationParams(scopes)
    }
}

class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineCredential: LineCredential?,
    val lineIdToken: LineIdToken?,
    val errorData: String,
)

object LineLoginApi {

    fun getLoginIntent(context: Context, channelId: String, params: LineAuthenticationParams): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://access.line.me/oauth2/v2.1/login").buildUpon()
                .appendQueryParameter("client_id", channelId)
                .appendQueryParameter("scope", params.scopes.joinToString(" ") { it.code })
                .build(),
        )

    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult =
        LineLoginResult(LineApiResponseCode.CANCEL, null, null, "LINE login is not available")
}
