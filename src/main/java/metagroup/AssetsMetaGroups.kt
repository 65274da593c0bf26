package metagroup

import assets.tabs.ElleLorController

/** The asset list's meta groups (trading tools): which one is selected and the tab items. */
typealias AssetsMetaGroupUseCase = ElleLorController

/** The meta group of the current asset. */
fun AssetsMetaGroupUseCase.getSelectedMetaGroup(): Int = selectedMetaGroup
