/*
 * Sealed event type whose only case asks for an error snackbar to be shown.
 */
package marathon.lootboxes

sealed interface MarathonLootboxesEvent {
    data object ShowErrorSnackBar : MarathonLootboxesEvent
}
