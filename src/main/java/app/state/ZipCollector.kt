package app.state

import app.mvi.Effect
import app.mvi.RaltaRoRepository
import org.orbitmvi.orbit.Container

// Seeds a first store with the value, seeds a second store with the first store's state, then collects the second one.
class ZipCollector(
    private val savedReceiver: Container<*, *>,
    private val savedContinuation: Container<*, *>
) : suspend (Any?) -> Unit {

    /**
     * A null value ends here, so neither store is seeded or collected.
     */
    override suspend fun invoke(value: Any?) {
        if (value == null) return

        val sourceConfig = savedReceiver.config()
        val source = RaltaRoRepository(Effect(sourceConfig.scope(), sourceConfig.reducer(),
            InitialStateSupplier(value), SourceBootstrap(sourceConfig), sourceConfig.options()))
        val targetConfig = savedContinuation.config()
        // The source state is read before the target is built, because the target is seeded with
        // it.
        val sourceState = source.state()
        // Only the target store is collected. The source reaches it through its bootstrap.
        RaltaRoRepository(Effect(targetConfig.scope(), targetConfig.reducer(),
            ChainedStateSupplier(sourceState), ChainedBootstrap(targetConfig, source), targetConfig.options()))
            .collect(ChainedStateCollector())
    }
}
