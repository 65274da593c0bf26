/*
 * Turns a stream of enabled network-name lists into button-visibility values, and also offers a
 * one-shot snapshot built the same way. MappedVisibilityFlow is cold: each collect subscribes to
 * the provider's flow and wraps the downstream collector in VisibilityMappingCollector. That
 * collector maps every emitted list through computeVisibility before forwarding it.
 */
package app.auth.google

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// ViewModel для управления видимостью социальных кнопок.
class SocialButtonsViewModel(private val socialNetworksAvailabilityUseCase: SocialNetworkProvider) {

    // Flow видимости, пересчитываемой при каждом новом списке доступных сетей.
    val visibilityFlow: Flow<SocialButtonsVO> =
        MappedVisibilityFlow(socialNetworksAvailabilityUseCase.getNetworksFlow(), this)

    internal class MappedVisibilityFlow(
        private val upstream: Flow<List<String>>,
        private val viewModel: SocialButtonsViewModel
    ) : Flow<SocialButtonsVO> {

        // Nothing runs until collection starts, and each collector triggers its own upstream
        // collection.
        override suspend fun collect(collector: FlowCollector<SocialButtonsVO>) {
            upstream.collect(
                VisibilityMappingCollector(collector, viewModel)
            )
        }

        internal class VisibilityMappingCollector(
            private val collector: FlowCollector<SocialButtonsVO>,
            private val viewModel: SocialButtonsViewModel
        ) : FlowCollector<List<String>> {

            /**
             * Forwards exactly one result per upstream list, in the same order.
             */
            override suspend fun emit(value: List<String>) {
                collector.emit(viewModel.computeVisibility(value))
            }
        }
    }

    // Преобразование списка доступных сетей в видимость кнопок.
    fun computeVisibility(availableSocialNetworks: List<String>): SocialButtonsVO {
        // Matching is exact and case-sensitive, so "Google" is not matched; duplicate entries only
        // count as present.
        val google = availableSocialNetworks.contains("google")
        val facebook = availableSocialNetworks.contains("facebook")
        val line = availableSocialNetworks.contains("line")

        // For example, ["line"] shows the block with only the line button, while an empty list
        // hides everything.
        val block = google || facebook || line

        return SocialButtonsVO(
            isSocialBlockVisible = block,
            isGoogleButtonVisible = google,
            isFacebookButtonVisible = facebook,
            isLineMeButtonVisible = line
        )
    }

    // Текущая видимость согласно use case.
    fun currentVisibility(): SocialButtonsVO =
        computeVisibility(socialNetworksAvailabilityUseCase.getEnabledNetworks())
}
