package help.article

/** The article ids of the default app provider: the alternate set (the base provider takes the primary one). */
typealias DefaultHelpCenterIds = SecondaryHelpCenterIds
