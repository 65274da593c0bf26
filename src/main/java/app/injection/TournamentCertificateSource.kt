/*
 * Declares a marker interface that extends BaseComponent and adds no members of its own.
 */
package app.injection

interface TournamentCertificateSource : BaseComponent
