// Stand-in for the ixvevio charting SDK (not served): the tick provider of Numeric axes.
package com.ixvevio.charting.numerics.tickProviders;

public class NumericTickProvider extends TickProviderBase {
}
