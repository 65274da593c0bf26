package deals.meta

/** The trades meta groups (options, CFD, DRT, tournament) under the names their callers use. */
typealias DealsMetaGroupUseCase = DealsMetaGroupViewModel
typealias DealsMetaGroupSelector = DealsMetaGroupViewModel
