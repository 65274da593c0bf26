/*
 * Derives which panel sections show from the nullable fields of the UI state, and counts them.
 */
package app.brivitec

internal fun BriviTecPanelUiState.isRftCountVisible(): Boolean {
    return this.rftCount != null
}

internal fun BriviTecPanelUiState.isExpirationVisible(): Boolean {
    return this.expiration != null
}

internal fun BriviTecPanelUiState.countVisibleSections(): Int {
    // The result is 1 to 3; for example, expiration set and rftCount null gives 2.
    return listOf(
        // The investment section is always counted.
        true,
        this.isExpirationVisible(),
        this.isRftCountVisible(),
    ).count { isVisible -> isVisible }
}
