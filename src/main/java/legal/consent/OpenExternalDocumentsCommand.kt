/*
 * Opens the client agreement through LegalLinkLauncher.openAgreement instead of an in-app screen.
 */
package legal.consent

class OpenExternalDocumentsCommand(
    private val externalLegalDocumentsUseCase: LegalLinkLauncher
) : LegalDocumentsCommand {

    override fun execute() {
        externalLegalDocumentsUseCase.openAgreement()
    }
}
