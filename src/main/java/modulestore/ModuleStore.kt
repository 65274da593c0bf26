package modulestore

/** The store of the app's feature modules; the root module provides one to the graph. */
interface ModuleStore
