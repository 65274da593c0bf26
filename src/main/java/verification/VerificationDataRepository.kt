/*
 * Implements the loader by calling the user verification API service from the injected provider,
 * awaiting each response and returning its data field, so a null data field is passed on
 * unchanged.
 */
package verification

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.types.VerifiableDocument
import com.mimenex.trading.data.types.VerificationStatus

class VerificationDataRepository(
    private val apiServiceProvider: ApiServices
) : UserVerificationDataLoader {


    override suspend fun fetchDocuments(): List<VerifiableDocument>? =
        apiServiceProvider.userVerificationApiService.getDocuments().awaitResponse().data

    override suspend fun fetchVerificationStatus(): VerificationStatus? =
        apiServiceProvider.userVerificationApiService.getVerificationStatuses().awaitResponse().data
}
