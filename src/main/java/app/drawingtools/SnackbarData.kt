/*
 * Sealed snackbar model; ActionSnackbar and TextSnackbar implement it, so a when over it can be
 * exhaustive.
 */
package app.drawingtools

sealed interface SnackbarData
