package com.mimenex.trading.modules.authorization.signup

import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.authorization.start.StartFromLauncher
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher: when the server's auth config (passport v1/config) turns sign-up off, tapping the sign-up
 * form's button opens the "sign-up blocked" notice instead of sending a request.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SignUpBlockTest"])
class SignUpBlockTest : StartFromLauncher() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server
    @Test fun job() = theServersAuthConfigBlocksTheSignUp()
}
