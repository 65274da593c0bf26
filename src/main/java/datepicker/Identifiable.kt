/*
 * Contract for list items: an integer count and a string id.
 */
package datepicker

interface Identifiable {
  val count: Int
  val id: String
}
