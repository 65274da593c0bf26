package com.mimenex.trading.modules.legaldocuments

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.ServerRule.Companion.screen
import com.mimenex.trading.databinding.FragmentLegalDocumentsBinding
import com.mimenex.trading.databinding.FragmentSignUpBinding
import com.mimenex.trading.databinding.FragmentWelcomeStoriesBinding
import com.mimenex.trading.modules.authorization.signup.SignUpFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the platform server's stand-in: the sign-up form's client agreement link
 * opens the legal page that the content API serves for the app's locale; while the server fails, the page shows its
 * try-again view instead.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.LegalDocumentsFromSignUpTest"])
class LegalDocumentsFromSignUpTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    /** The sign-up form, from the launcher: its first legal link (the client agreement) tapped. */
    private fun openClientAgreement(): FragmentLegalDocumentsBinding {
        val auth = ServerRule.authorization()
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).signUpButton.performClick()
        await(5) { auth.screen() is SignUpFragment }
        val links = FragmentSignUpBinding.bind(auth.screen().requireView()).signUpContent.legalDocuments
        await(5) { (links.text as? Spanned)?.getSpans(0, links.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        // the first link of "I agree with the client agreement and the privacy policy"
        (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java).first().onClick(links)
        await { auth.screen() is LegalDocumentsFragment }
        return FragmentLegalDocumentsBinding.bind(auth.screen().requireView())
    }

    @Test
    fun theClientAgreementLinkShowsTheServersAgreementPage() {
        val page = openClientAgreement()
        await { page.legalDocumentTextView.text.startsWith("Client agreement") }
        await { ServerRule.shows(page.root, page.legalDocumentTextView.text.toString()) }
        // the page of the app's locale
        assertTrue(server.server.requests.any { it.path!!.substringBefore('?') == "/en/static/agreement" })
    }

    /** A page that fails to load shows the try-again view; its button loads the page once the server answers. */
    @Test
    fun aFailedPageShowsTryAgainAndItsButtonLoadsThePageOnceTheServerAnswers() {
        server.server.down += "en/static/agreement"
        val page = openClientAgreement()
        await { page.legalDocumentErrorView.isShown && !page.progress.root.isShown }
        assertTrue(ServerRule.shows(page.legalDocumentErrorView, page.root.context.getString(R.string.try_again)))

        server.server.down.clear()
        page.legalDocumentErrorView.findViewById<View>(R.id.tryAgainButton).performClick()
        await { ServerRule.shows(page.root, page.legalDocumentTextView.text.toString()) && page.legalDocumentTextView.text.startsWith("Client agreement") }
        assertFalse(page.legalDocumentErrorView.isShown)
    }
}
