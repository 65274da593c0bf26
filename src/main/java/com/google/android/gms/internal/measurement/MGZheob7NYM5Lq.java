/*
 * Declares an abstract value type with six accessors and a shared preset built by a builder during
 * class initialisation.
 */
package com.google.android.gms.internal.measurement;

public abstract class MGZheob7NYM5Lq {
    static final MGZheob7NYM5Lq elh3m8mA6niUvVajNW9LW;
    public static final int BVZqDBHpDcDnJKe1Y1 = 0;

    public abstract rQmPogACS3d evWq7ToOEBINw();

    public abstract String elh3m8mA6niUvVajNW9LW();

    public abstract fU0FEOUqkEtHAhOhJZTgy3Iwb uWSCP9nNIvOv50z();

    public abstract boolean BVZqDBHpDcDnJKe1Y1();

    public abstract int Fzyw78UOLvTDHnQzrwByDQq();

    public abstract int PXu1F5zxjkgxpe();

    static {
        // Three builders are each filled with the same text, a false flag and a second number of
        // 1. They differ only in the first number (1, 4, 2).
        G8s8Uk85ELcexBN7s2Hzqr builder = new G8s8Uk85ELcexBN7s2Hzqr();
        builder.PXu1F5zxjkgxpe("");
        builder.elh3m8mA6niUvVajNW9LW(false);
        builder.uWSCP9nNIvOv50z(1);
        builder.evWq7ToOEBINw(1);
        builder.BVZqDBHpDcDnJKe1Y1();
        G8s8Uk85ELcexBN7s2Hzqr builder2 = new G8s8Uk85ELcexBN7s2Hzqr();
        builder2.PXu1F5zxjkgxpe("");
        builder2.elh3m8mA6niUvVajNW9LW(false);
        builder2.uWSCP9nNIvOv50z(4);
        builder2.evWq7ToOEBINw(1);
        // Only this second result, built with 4, is kept in the static field. The first and third
        // build results are dropped.
        elh3m8mA6niUvVajNW9LW = builder2.BVZqDBHpDcDnJKe1Y1();
        G8s8Uk85ELcexBN7s2Hzqr builder3 = new G8s8Uk85ELcexBN7s2Hzqr();
        builder3.PXu1F5zxjkgxpe("");
        builder3.elh3m8mA6niUvVajNW9LW(false);
        builder3.uWSCP9nNIvOv50z(2);
        builder3.evWq7ToOEBINw(1);
        builder3.BVZqDBHpDcDnJKe1Y1();
    }
}
