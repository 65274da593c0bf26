/*
 * Marker type with no members for the states the form store publishes.
 */
package additionalfields

interface AdditionalInfoState
