package csv.serialization

/**
 * Writer that sends values through the regular [writeValue] path only when [forceQuoting] is set;
 * otherwise they are written raw.
 */
internal class ForceQuotingCsvWriter(
  writer: AssetTabItem,
  private val forceQuoting: Boolean,
) : InviteFriendRepository(writer) {
  override fun writeValue(value: String) {
    // When false, values go out raw and skip the regular writeValue handling.
    if (forceQuoting) {
      super.writeValue(value)
    } else {
      super.writeRawValue(value)
    }
  }
}
