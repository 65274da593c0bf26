/*
 * Implements a GraphRequest callback interface; each response it receives is forwarded to a static
 * handler, with null as the first argument.
 */
package app.graph.callbacks;

import com.facebook.GraphRequest;

public final class GraphRequestCallback implements GraphRequest.MuIFGFiSzXwLtjPbxSOrZIswFm {

    public GraphRequestCallback(final GraphRequest.QqttSpLccyLVaZ5 binding) {
    }

    @Override
    public final void BVZqDBHpDcDnJKe1Y1(final com.facebook.WLhDpxralsz2meu4hxM response) {
        GraphRequest.ysK3yrfLhzipylgT64PGjTOB829z9.BVZqDBHpDcDnJKe1Y1(null, response);
    }
}
