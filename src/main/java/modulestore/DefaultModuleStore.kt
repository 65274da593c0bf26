package modulestore

/** The module store used whatever the feature flags say (ProvidersModule.createConverterFactory). */
class DefaultModuleStore : ModuleStore
