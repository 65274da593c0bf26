// Stand-in for the ixvevio charting SDK (not served): the tick provider of Category axes.
package com.ixvevio.charting.numerics.tickProviders;

public class CategoryTickProvider extends TickProviderBase {
}
