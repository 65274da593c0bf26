/*
 * Declares a Binder callback interface for custom-tab events and an abstract stub that turns
 * incoming transactions into calls on that interface. A remote caller sends a transaction code and
 * a Parcel. onTransact checks the descriptor, reads the arguments in a fixed order and dispatches
 * to an abstract notify method or to requestExtras, which a subclass implements. ParcelUtils
 * supplies the nullable Parcelable encoding: an int presence marker, then the object's own data.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {

    // Binder interface descriptor, with '$' turned into '.' at runtime
    String DESCRIPTOR =
            "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void notifyNavigation(
            int event,
            Uri uri,
            boolean flag,
            Bundle bundle
    ) throws RemoteException;

    /**
     * A subclass only has to implement the interface methods; this stub handles registration and
     * unmarshalling.
     */
    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {

        public CustomTabsCallbackStub() {
            // Registers this object under DESCRIPTOR, so a local queryLocalInterface lookup with
            // that descriptor can return this instance directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(
                int code,
                Parcel data,
                Parcel reply,
                int flags
        ) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only codes in this call range are checked against the descriptor; a caller whose
            // Parcel carries another interface token fails here before any argument is read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // Used only by case 6, where it is set from an int flag.
            boolean flag = false;
            // For this special code the stub replies with its descriptor string and returns before
            // the switch runs.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case 2:
                    // Cases 2, 3, 6 and 8 to 12 write nothing to reply, not even writeNoException.
                    // Only cases 4, 5 and 7 do.
                    notifyEvent(data.readInt(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 3:
                    notifyChannelEvent(data.readString(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 4:
                    notifyExtrasChanged(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                case 5:
                    notifyMessageEvent(data.readString(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                case 6:
                    // Reads must follow the sender's write order: event int, Uri with marker,
                    // boolean as int, Bundle with marker. Any mismatch shifts every later value.
                    int event = data.readInt();
                    Uri uri = ParcelUtils.readParcelable(data, Uri.CREATOR);
                    // Any nonzero int means true. For example, 1 gives true and 0 leaves it false.
                    if (data.readInt() != 0) {
                        flag = true;
                    }
                    notifyNavigation(event, uri, flag, ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 7:
                    Bundle bundle = this.requestExtras(data.readString(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    // A null result is sent as a single 0 marker. Otherwise a 1 marker is followed
                    // by the Bundle written with flag 1.
                    ParcelUtils.writeParcelable(reply, bundle, 1);
                    return true;
                case 8:
                    notifyPairedEvent(data.readInt(), data.readInt(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 9:
                    notifyOrientation(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 10:
                    notifyLayoutChange(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 11:
                    notifyOnlineStatus(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
                case 12:
                    notifyWarmup(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                    return true;
            }
            // Codes not handled above go to Binder's default handling, which covers its built-in
            // codes and reports failure for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }
    }

    void notifyExtrasChanged(Bundle bundle) throws RemoteException;

    void notifyPairedEvent(
            int first,
            int second,
            Bundle bundle
    ) throws RemoteException;

    void notifyEvent(
            int event,
            Bundle bundle
    ) throws RemoteException;

    void notifyOnlineStatus(Bundle bundle) throws RemoteException;

    void notifyChannelEvent(
            String name,
            Bundle bundle
    ) throws RemoteException;

    void notifyWarmup(Bundle bundle) throws RemoteException;

    void notifyOrientation(Bundle bundle) throws RemoteException;

    void notifyMessageEvent(
            String name,
            Bundle bundle
    ) throws RemoteException;

    Bundle requestExtras(
            String name,
            Bundle bundle
    ) throws RemoteException;

    void notifyLayoutChange(
            int first,
            int second,
            int third,
            int fourth,
            int fifth,
            Bundle bundle
    ) throws RemoteException;

    class ParcelUtils {

        /**
         * Writes 1 then the object's data, or just 0 for null, so readParcelable can restore null
         * without a separate field.
         */
        private static <T extends Parcelable> void writeParcelable(Parcel dest, T parcelable, int parcelableFlags) {
            if (parcelable != null) {
                dest.writeInt(1);
                parcelable.writeToParcel(dest, parcelableFlags);
            } else {
                dest.writeInt(0);
            }
        }

        /**
         * Reads the int marker first. For 0 it returns null and consumes nothing more; otherwise
         * it hands the rest to the creator.
         */
        private static <T> T readParcelable(Parcel source, Parcelable.Creator<T> creator) {
            if (source.readInt() != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }
    }
}
