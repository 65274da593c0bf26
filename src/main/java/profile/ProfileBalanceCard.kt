package profile

/**
 * The balance is a raw Long; ProfileInfoMapper.formatBalance turns it into text.
 */
data class ProfileBalanceCardVO(
    val isVisible: Boolean,
    val balance: Long
)

/** The balance card, under the name the profile-info interactor uses. */
typealias ProfileBalanceCard = ProfileBalanceCardVO
