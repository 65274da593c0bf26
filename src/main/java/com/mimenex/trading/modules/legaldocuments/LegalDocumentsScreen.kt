/*
 * Navigation screen that builds a legal documents fragment for its document type. Every instance
 * reports the same screen key, whichever document it shows.
 */
package com.mimenex.trading.modules.legaldocuments

import androidx.fragment.app.Fragment
import legal.consent.LegalDocumentType
import app.navigation.FragmentScreen

class LegalDocumentsScreen(
    private val legalDocument: LegalDocumentType
) : FragmentScreen() {

    override fun createFragment(): Fragment {
        return LegalDocumentsFragment.newInstance(legalDocument)
    }

    override fun getScreenKey() = "legal_documents_fragment"

}
