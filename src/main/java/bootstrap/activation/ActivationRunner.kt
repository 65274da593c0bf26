/*
 * Runs the activator mapped to an entry point; unmapped entry points do nothing.
 */
package bootstrap.activation

class ActivationRunner(
    private val activators: Map<Activator.EntryPoint, Activator>
    ) {
    suspend fun run(entryPoint: Activator.EntryPoint) {
        activators[entryPoint]?.activate()
    }
}
