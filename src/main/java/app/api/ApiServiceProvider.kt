/*
 * Defines ApiServiceProvider as a single shared object implementing the memberless ApiService
 * interface.
 */
package app.api

object ApiServiceProvider : ApiService
