package com.mimenex.trading.data.types

/**
 * Represents the different reviewer modes for an account profile.
 */
enum class ProfileModeType(val value: Int) {
    /**
     * The numbers are the serialized codes and must not change.
     */
    NOT_REVIEWER(0),
    REVIEWER(1);

    companion object {
        /**
         * Returns the ProfileModeType corresponding to the given mode integer value.
         * @param mode The mode value of the ProfileModeType to get.
         * @return The ProfileModeType corresponding to the given mode value, or NOT_REVIEWER if no match is found.
         */
        fun valueOfMode(mode: Int): ProfileModeType {
            // An unknown mode falls back to NOT_REVIEWER instead of throwing, so new server values
            // degrade quietly.
            return entries.find { it.value == mode } ?: NOT_REVIEWER
        }
    }
}
