/*
 * Declares ApiService, an interface with no members of its own.
 */
package app.api

interface ApiService
