/*
 * Holds one deal's details as display strings, with the id and asset name left unformatted.
 */
package app.dealdetail

data class DealDetailVO(
    val id: String,
    val assetName: String,
    val investment: String,
    val earnings: String,
    val dealEntryDay: String,
    val dealEntryTime: String,
    val duration: String,
    val income: String,
)
