/*
 * Models one verification document decoded by Gson. The known status codes and document type
 * strings are kept as nested constants.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * Only number is optional. When the JSON lacks it, Gson leaves it null.
 */
data class VerifiableDocument(
    @SerializedName("id")
    val id: Int,
    @SerializedName("document_type")
    val documentType: String,
    @SerializedName("status_id")
    val statusId: Int,
    @SerializedName("flowname")
    val flowname: String,
    @SerializedName("number")
    val number: String? = null,
) {
    /**
     * Status codes for statusId. Unlike VerificationStatus.Code, NOT_REQUESTED here is 2, not 1.
     */
    object StatusId {
        const val UNVERIFIABLE = 1
        const val NOT_REQUESTED = 2
        const val REQUESTED = 3
        const val PENDING = 4
        const val FAIL = 5
        const val RETRY = 6
        const val APPROVED = 7
    }
    /**
     * Raw JSON strings expected in documentType.
     */
    object DocumentType {
        const val IDENTITY = "identity"
        const val LIVENESS = "liveness"
        const val BANK_CARD = "bankCard"
        const val E_WALLET = "eWallet"
        const val WIRE_TRANSFER = "wireTransfer"
        const val CRYPTO_WALLET = "cryptoWallet"
    }
}
