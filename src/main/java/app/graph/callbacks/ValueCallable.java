/*
 * Adapts a static method to Callable: each call returns that method's result when it is invoked
 * with a null argument.
 */
package app.graph.callbacks;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public ValueCallable(final com.facebook.z9Dv4niie8ki.MuIFGFiSzXwLtjPbxSOrZIswFm callback) {
    }

    @Override
    public final Object call() {
        return com.facebook.z9Dv4niie8ki.PXu1F5zxjkgxpe(null);
    }
}
