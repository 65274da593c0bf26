package marketitems

import compose.ext.Identifiable

/** A placeholder row of the market list shown while the benefits load. */
data class LoadingLazyListItem(override val id: String) : Identifiable
