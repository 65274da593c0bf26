package activityresult

/**
 * The single accessor returns the registry as an ElleLorUseCase.
 */
interface ActivityResultApi {
    /**
     * Retrieve the activity result registry.
     *
     * @return the associated registry
     */
    fun getActivityResultRegistry(): ElleLorUseCase
}
