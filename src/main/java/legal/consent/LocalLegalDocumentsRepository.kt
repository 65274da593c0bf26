package legal.consent

/**
 * Legal documents kept with the app rather than loaded as pages; with such a repository the links
 * open the documents' web pages instead of the in-app screen (see LegalLinkLauncher.isLocalRepository).
 */
interface LocalLegalDocumentsRepository : LegalContentProvider
