/*
 * Marker interface with no members for data that restrictions inspect.
 */
package restriction

interface RestrictionData
