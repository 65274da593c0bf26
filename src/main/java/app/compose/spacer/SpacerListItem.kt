/*
 * Renders a spacer list item as an empty square gap, sized from the value object's dimension
 * resource.
 */
package app.compose.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun SpacerListItem(vo: SpacerListItemVO, modifier: Modifier = Modifier) {
  // vo.size is read as a dimension resource ID, and Modifier.size applies the resolved value to
  // both width and height.
  Spacer(modifier.size(dimensionResource(vo.size)))
}
