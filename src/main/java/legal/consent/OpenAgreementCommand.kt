/*
 * Opens the client agreement inside the app by pushing a LegalDocumentsScreen for
 * LegalDocumentType.AGREEMENT onto TabNavigationController.
 */
package legal.consent

import app.tabs.TabNavigationController
import com.mimenex.trading.modules.legaldocuments.LegalDocumentsScreen

class OpenAgreementCommand(
    private val tabNavigationController: TabNavigationController
) : LegalDocumentsCommand {

    override fun execute() {
        tabNavigationController.addScreen(
            LegalDocumentsScreen(legalDocument = LegalDocumentType.AGREEMENT)
        )
    }
}
