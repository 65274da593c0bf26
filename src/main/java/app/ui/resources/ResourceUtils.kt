/*
 * Lets composables read a float resource through the current composition's context.
 */
package app.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.res.ResourcesHelper

@Composable
fun floatResources(resId: Int): Float = ResourcesHelper.getFloat(LocalContext.current.resources, resId)
