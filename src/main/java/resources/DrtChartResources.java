package resources;

/**
 * The value must match the app's resource table, or a different resource is loaded.
 */
public final class DrtChartResources {
  // Android resource id.
  public static final int layoutId = 2131232515;
}
