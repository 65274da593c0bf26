package app.providers;

import java.util.Set;

public final class ObjectSets {
  /**
   * Packs both elements into one array for the helper; the returned Set is raw.
   */
  public static Set of(Object first, Object second) {
    return com.google.android.gms.measurement.internal.tTT77yYIN0u99T40PVHZ5HSviJBo.elh3m8mA6niUvVajNW9LW(new Object[]{first,
        second});
  }
}
