package legal.consent

class OpenExternalDocumentsCommand(
    private val externalLegalDocumentsUseCase: CashierCouponsRepository
) : LegalDocumentsCommand {

    /**
     * Opens only the agreement; this command never opens the privacy policy.
     */
    override fun execute() {
        externalLegalDocumentsUseCase.openAgreement()
    }
}
