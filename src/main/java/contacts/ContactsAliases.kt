package contacts

// The contacts classes under the names the contacts screen and the DI module use.

/** One contact row (support e-mail or a phone number). */
typealias ContactItem = ContactVO

/** Loads the contacts from the server. */
typealias ContactsLoader = ContactsRepository

/** Holds the contacts shown on the contacts screen. */
typealias SupportContactsRepository = InviteFriendRepository
