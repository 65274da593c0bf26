// Stand-in for the ixvevio charting SDK (not served): holds an element's updates while it lives; dispose() resumes them.
package com.ixvevio.core.framework;

public interface IUpdateSuspender extends IDisposable {
}
