/*
 * Defines a message type whose single default instance is created and registered with the base
 * class when the class loads. One dispatch method answers the base class's requests for that
 * instance, new instances, a builder and schema data.
 */
package com.google.android.gms.internal.measurement;

public final class MILnwLHutY7hlfESymRcNGZ0Pka extends TDMWdnTT7zj0c3vHRJwale implements eSDzJ5VQsRP2PSriCsAV {
    static final MILnwLHutY7hlfESymRcNGZ0Pka zzg;
    private int zzb;
    private boolean zzf;
    private String zzd = "";
    private eqcSUJVxTE49I zze = j86rhiyjUFcsIHNZIKK9EC();

    private MILnwLHutY7hlfESymRcNGZ0Pka() {
    }

    public final String L9v1xYBPgamWS6i() {
        return this.zzd;
    }

    @Override // com.google.android.gms.internal.measurement.TDMWdnTT7zj0c3vHRJwale
    protected final Object SbJ0wGOyAr2HSym4CQ(int i, Object obj, Object obj2) {
        // Dispatches on i - 1. For example, i = 1 hits case 0 and returns byte 1, and i = 6
        // returns the default instance. Any other value reaches throw null, which raises a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return QdTssKxwdntJ16X0eN0Z5Mgtaj(zzg, "", new Object[]{"", "", "", k31Gu3drhZxcXNMg1vP8Pn.class, ""});
            case 3:
                return new MILnwLHutY7hlfESymRcNGZ0Pka();
            case 4:
                return new IKkOxPNOGV61(null);
            case 5:
                return zzg;
            default:
                throw null;
        }
    }

    static {
        // zzg is assigned before registration, so case 5 already sees the instance when the base
        // class uses it.
        MILnwLHutY7hlfESymRcNGZ0Pka instance = new MILnwLHutY7hlfESymRcNGZ0Pka();
        zzg = instance;
        TDMWdnTT7zj0c3vHRJwale.ZuBBBQ7wetAA2oEM52tCUgZh1Z(MILnwLHutY7hlfESymRcNGZ0Pka.class, instance);
    }
}
