// Stand-in for LINE Login (the SDK is not served here). The login "intent" opens LINE's web login
// page; a result that comes back from it is a signed-in LINE account with this stand-in's own tokens.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.linecorp.linesdk.LineAccessToken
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

    /**
     * LINE's answer to the login intent: a result that came back (the user signed in at LINE) is a signed-in result
     * with this stand-in's own tokens for the LINE account [EXTRA_ACCOUNT] names; no result is a cancelled login.
     */
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        val account = intent?.getStringExtra(EXTRA_ACCOUNT)
            ?: return LineLoginResult(LineApiResponseCode.CANCEL, null, null, "LINE login was cancelled")
        return LineLoginResult(
            LineApiResponseCode.SUCCESS,
            LineCredential(LineAccessToken("line-access-$account")),
            LineIdToken("line-id-$account"),
            "",
        )
    }

    /** The extra of LINE's result that names the signed-in LINE account (this stand-in's). */
    const val EXTRA_ACCOUNT = "line_account"
}
