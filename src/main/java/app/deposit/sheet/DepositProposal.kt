/*
 * Serializable value holding one deposit offer's type and display texts.
 */
package app.deposit.sheet

import java.io.Serializable

data class DepositProposal(
    val type: String,
    val title: String,
    val description: String,
    val approveText: String,
    val cancelText: String,
) : Serializable
