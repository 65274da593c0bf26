package profile

/**
 * The balance is a raw Long; ProfileInfoMapper.formatBalance turns it into text.
 */
data class ProfileBalanceCardVO(
    val isVisible: Boolean,
    val balance: Long
)
