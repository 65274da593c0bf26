/*
 * Contract for objects that supply a non-null alias string.
 */
package app.money;

import androidx.annotation.NonNull;

public interface AliasProvider {
    @NonNull
    String getAlias();
}
