/*
 * Fetches the supported benefits through the view model's use case, then launches a state update
 * carrying them.
 */
package app.market

import kotlinx.coroutines.CoroutineScope

class BenefitFetcher(
    private val viewModel: MarketViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val benefits = MarketViewModel.getMarketBenefitsUseCase(viewModel).getSupportedBenefits()
        viewModel.launch(block = BenefitStateLambda(benefits)::invoke)
    }
}
