// Stand-in for the ixvevio charting SDK (not served): checks a component's licence.
package com.ixvevio.core.licensing;

public interface ILicenseProvider {
    void validate(Object target);
}
