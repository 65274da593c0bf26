/*
 * Single-action command; the implementations here open the client agreement.
 */
package legal.consent

interface LegalDocumentsCommand {
    fun execute()
}
