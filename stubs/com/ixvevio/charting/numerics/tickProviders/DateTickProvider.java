// Stand-in for the ixvevio charting SDK (not served): the tick provider of Date axes.
package com.ixvevio.charting.numerics.tickProviders;

public class DateTickProvider extends TickProviderBase {
}
