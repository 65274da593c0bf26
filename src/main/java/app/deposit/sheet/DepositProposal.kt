package app.deposit.sheet

import java.io.Serializable

/**
 * Serializable, so a proposal can be written with Java serialization.
 */
data class DepositProposal(
    val type: String,
    val header: String,
    val description: String,
    val depositButtonText: String,
    val dismissButtonText: String,
) : Serializable
