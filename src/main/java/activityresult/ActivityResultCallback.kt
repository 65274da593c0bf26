package activityresult

/**
 * A callback that receives a result.
 */
fun interface ActivityResultCallback<O> {
    /**
     * Called with a delivered result.
     *
     * @param result The delivered result.
     */
    fun onActivityResult2(result: O)
}
