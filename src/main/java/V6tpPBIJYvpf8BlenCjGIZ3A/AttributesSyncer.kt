/*
 * Keeps a set of restriction sinks supplied with the current user attributes. Profile state,
 * install conversion data and remote config changes are combined. Once all three have emitted,
 * each later emission makes the mapper rebuild the attribute map. Nothing is collected until
 * initialize launches collection in the given scope, and each map then goes to every sink.
 */
package V6tpPBIJYvpf8BlenCjGIZ3A

import android.app.Application
import app.init.AppInitializer
import app.install.InstallConversionStore
import app.profile.UserProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import NorraFen.RemoteConfig

internal class AttributesSyncer(
    profileRepository: UserProfileManager,
    remoteConfigLoader: RemoteConfig,
    installConversionUseCase: InstallConversionStore,
    private val scope: CoroutineScope,
    private val userAttributesMapper: UserAttributesMapper,
    private val featureRestrictions: Set<RestrictionSink>,
) : AppInitializer {
    // The remote config only triggers a recalculation; its value is not part of the attributes.
    private val attributesFlow = combine(
        profileRepository.getPassportProfileState(),
        installConversionUseCase.conversionFlow,
        // the config already applied counts too: the flow only emits later changes
        remoteConfigLoader.configFlow.onStart { emit(remoteConfigLoader) },
        transform = { passportProfile, installConversionData, _ ->
            userAttributesMapper.buildAttributes(passportProfile, installConversionData)
        },
    )

    override fun initialize(application: Application) {
        // The flow is cold, so the mapper runs only once this collector is launched, and it stops
        // when the scope is cancelled.
        attributesFlow
            .onEach(::updateRestrictions)
            .launchIn(scope)
    }

    private fun updateRestrictions(userAttributes: Map<String, String>) {
        featureRestrictions.forEach { it.updateAttributes(userAttributes) }
    }
}
