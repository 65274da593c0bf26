package app.upgrade

import BraneVo.BannerQueue
import app.auth.popup.TabManager
import app.status.StatusViewModel
import app.trading.assets.Asset
import com.mimenex.trading.data.types.status.compareTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Whether the selected asset asks for a higher status than the user has: the trading screen then
 * shows the upgrade banner (queued in [bannerController]) instead of the deal buttons.
 */
class UpgradeStatusUseCase(
    private val tabManager: TabManager,
    private val statusUseCase: StatusViewModel,
    private val upgradeStatusMapper: UpgradeStatusFactory,
    private val bannerController: BannerQueue,
) {
    /** One banner instance, so remove() targets the same object enqueue() added. */
    private val banner by lazy { UpgradeStatusTab() }

    /** A missing user status counts as no upgrade needed, as nothing is known to be locked yet. */
    fun needsUpgrade(asset: Asset): Boolean =
        statusUseCase.userStatus?.let { it < asset.status } ?: false

    fun isUpgradeHidden(): Boolean = tabManager.currentAsset?.let { !needsUpgrade(it) } ?: true

    /**
     * The upgrade state of the selected asset, again on each asset or status change; the banner is
     * queued or removed as the state changes, while the flow is collected.
     */
    fun observeAssetDataState(): Flow<UpgradeStatusVO> = combine(
        tabManager.getAssetFlow().filterNotNull(),
        statusUseCase.userStatusFlow,
    ) { asset, _ ->
        upgradeStatusMapper.createStatusVO(asset, needsUpgrade(asset))
    }.onEach { upgradeStatusVO ->
        if (upgradeStatusVO.isNeedUpgrade) bannerController.enqueue(banner) else bannerController.remove(banner)
    }

    fun assetStateFlow(): Flow<UpgradeStatusVO> = observeAssetDataState()

    operator fun invoke(): Flow<UpgradeStatusVO> = observeAssetDataState()
}
