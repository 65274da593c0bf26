/*
 * Binds the generic ListResponse base to VerifiableDocument, typing lists of those documents.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.VerifiableDocument

class VerifiableDocumentsResponse : ListResponse<VerifiableDocument>()
