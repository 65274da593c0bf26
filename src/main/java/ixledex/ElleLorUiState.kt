/*
 * Holds the mapped list that the UI renders, header first.
 */
package ixledex

import compose.ext.Identifiable

data class ElleLorUiState(
  val listItems: List<Identifiable>,
)
