/*
 * Reacts to each emitted list of ints by reading the store's availableAssetIds flow and, for each
 * non-null value, building two chained StoreFlows from the same flow configuration. The first
 * store is seeded with the asset ids through ConstantSupplier and driven by AssetsHandler. The
 * second is seeded with the first store's current value, and that first store is passed to
 * DetailsHandler. The second store is then collected by a ListReducer that holds the emitted list.
 */
package app.calendar2

import app.flow.Effect
import app.flow.Store
import app.flow.StoreFlow
import app.flow.reduce.FlowPredicateLambda
import app.flow.reduce.NonNullPredicate
import app.store.StateMapper
import calendar.presentation.CalendarEntityDetailsState
import calendar.presentation.CalendarRequest
import kotlinx.coroutines.flow.FlowCollector
import ss20OrDt6oO55ugHS0k6OfvRf.L9v1xYBPgamWS6i
import ss20OrDt6oO55ugHS0k6OfvRf.Y2kkt2vnJEqrUJ9NlbZjoVk
import ss20OrDt6oO55ugHS0k6OfvRf.ewtTKXjo4OmEZj1VFbWluPn4yfvX
import ss20OrDt6oO55ugHS0k6OfvRf.jGciXx4Ra6xqBJ2c

internal class ListEmitter(private val store: Store<StateMapper<CalendarEntityDetailsState>, CalendarRequest>) : FlowCollector<List<Int>> {
    override suspend fun emit(found: List<Int>) {
        val scope = store
        scope.flow
            .availableAssetIds
            .ewtTKXjo4OmEZj1VFbWluPn4yfvX(NonNullPredicate(null))
            .Y2kkt2vnJEqrUJ9NlbZjoVk(FlowPredicateLambda.INSTANCE)
            .jGciXx4Ra6xqBJ2c { availableAssetIds ->
                if (availableAssetIds != null) {
                    // Child store seeded with the emitted ids
                    val assetsConfig = scope.flow
                    val assets = StoreFlow(
                        Effect(
                            assetsConfig.scope,
                            assetsConfig.lifecycle,
                            ConstantSupplier(availableAssetIds),
                            AssetsHandler(assetsConfig, null),
                            assetsConfig.process
                        )
                    )

                    // Second store seeded with the current state of the first one
                    val detailsConfig = scope.flow
                    // This is read once, when the second store is built, so later changes in
                    // assets do not change this seed.
                    val initial = assets.value
                    val details = StoreFlow(
                        Effect(
                            detailsConfig.scope,
                            detailsConfig.lifecycle,
                            ConstantSupplier(initial),
                            DetailsHandler(detailsConfig, null, assets),
                            detailsConfig.process
                        )
                    )
                    // The list passed to emit reaches ListReducer here, not earlier in the
                    // pipeline.
                    details.collect(ListReducer(found))
                }
            }
            .L9v1xYBPgamWS6i()
    }
}
