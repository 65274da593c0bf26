/*
 * Holds a Context together with an optional overrides value as an immutable pair, with value-based
 * equality, hashing and a text form. The two accessors simply return the constructor arguments.
 * equals, hashCode and toString all dereference the context, so it must not be null, while the
 * overrides value may be null.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

final class M3bxiUb7orfjvFDsSU5NFb6S6 extends UP1fNoRV2GyaILqIU {
    private final Context elh3m8mA6niUvVajNW9LW;
    private final IaukG7awUXEybJ1W.Z4N8T9AG8azHd79uvOEmM1rS0z BVZqDBHpDcDnJKe1Y1;

    M3bxiUb7orfjvFDsSU5NFb6S6(Context context, IaukG7awUXEybJ1W.Z4N8T9AG8azHd79uvOEmM1rS0z hermeticFileOverrides) {
        this.elh3m8mA6niUvVajNW9LW = context;
        this.BVZqDBHpDcDnJKe1Y1 = hermeticFileOverrides;
    }

    @Override // com.google.android.gms.internal.measurement.UP1fNoRV2GyaILqIU
    final IaukG7awUXEybJ1W.Z4N8T9AG8azHd79uvOEmM1rS0z BVZqDBHpDcDnJKe1Y1() {
        return this.BVZqDBHpDcDnJKe1Y1;
    }

    @Override // com.google.android.gms.internal.measurement.UP1fNoRV2GyaILqIU
    final Context elh3m8mA6niUvVajNW9LW() {
        return this.elh3m8mA6niUvVajNW9LW;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any UP1fNoRV2GyaILqIU, not just this class, by comparing through the accessors,
        // so equal pairs from other subclasses also compare equal.
        if (obj instanceof UP1fNoRV2GyaILqIU) {
            UP1fNoRV2GyaILqIU other = (UP1fNoRV2GyaILqIU) obj;
            if (this.elh3m8mA6niUvVajNW9LW.equals(other.elh3m8mA6niUvVajNW9LW()) && (BVZqDBHpDcDnJKe1Y1 == null ? other.BVZqDBHpDcDnJKe1Y1() == null : BVZqDBHpDcDnJKe1Y1.equals(other.BVZqDBHpDcDnJKe1Y1()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003. With a context hash h and null
        // overrides, the result is ((h ^ 1000003) * 1000003) ^ 0.
        return ((this.elh3m8mA6niUvVajNW9LW.hashCode() ^ 1000003) * 1000003) ^ (BVZqDBHpDcDnJKe1Y1 == null ? 0 : BVZqDBHpDcDnJKe1Y1.hashCode());
    }

    @Override
    public final String toString() {
        String contextText = this.elh3m8mA6niUvVajNW9LW.toString();
        // String.valueOf turns a null overrides value into "null" instead of throwing.
        String overridesText = String.valueOf(BVZqDBHpDcDnJKe1Y1);
        return "FlagsContext{context=" + contextText + ", hermeticFileOverrides=" + overridesText + "}";
    }
}
