// Stand-in for the ixvevio charting SDK (not served): supplies point resamplers to series; the
// stand-in chart does not resample, so it has no members.
package com.ixvevio.data.numerics.pointresamplers;

public interface IPointResamplerFactory {
}
