/*
 * Common marker type; extending Serializable lets any credential be serialized.
 */
package app.auth.credentials

import java.io.Serializable

interface Credentials2 : Serializable
