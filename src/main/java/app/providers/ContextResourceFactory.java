package app.providers;

import android.content.Context;
import dO3sh1eCQPa.WLhDpxralsz2meu4hxM;
import dO3sh1eCQPa.z9Dv4niie8ki;
import invitefriend.BaitMapper;

public final class ContextResourceFactory implements z9Dv4niie8ki<BaitMapper> {
  /**
   * Builds a BaitMapper from a Context through InviteFriendModule.INSTANCE, with no provider
   * involved.
   */
  public static BaitMapper create(Context context) {
    return WLhDpxralsz2meu4hxM.evWq7ToOEBINw(InviteFriendModule.INSTANCE.provideBaitMapper(context));
  }
}
