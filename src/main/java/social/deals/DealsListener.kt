/*
 * Callback contract through which a consumer learns of deals being added as view objects or
 * removed by uuid.
 */
package social.deals

interface DealsListener {

  fun onDealRemoved(uuid: String)

  fun onDealAdded(vo: SocialDeal)
}
