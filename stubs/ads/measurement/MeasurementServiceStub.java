// Stands in for the remote Play services measurement service.
package ads.measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** In-process measurement service that keeps what it is sent. */
public final class MeasurementServiceStub extends Binder {
    /**
     * Sent items are only kept in these public lists, cleared together by codes 4 and 6; nothing
     * reaches a remote service.
     */
    public final List<UserProperty> properties = new ArrayList<>();
    public final List<ConditionalUserProperty> conditionals = new ArrayList<>();
    public final List<EventParcel> events = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code <= LAST_CALL_TRANSACTION) in.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        Object answer = null;
        switch (code) {
            case 1 -> events.add(read(in, EventParcel.CREATOR));
            case 2 -> properties.add(read(in, UserProperty.CREATOR));
            case 12 -> conditionals.add(read(in, ConditionalUserProperty.CREATOR));
            case 19 -> read(in, Bundle.CREATOR);
            case 4, 6 -> {
                properties.clear();
                conditionals.clear();
                events.clear();
            }
            case 9 -> {
                Parcel p = Parcel.obtain();
                read(in, EventParcel.CREATOR).writeToParcel(p, 0);
                in.readString();
                answer = p.marshall();
                p.recycle();
            }
            case 10 -> {
                in.readLong();
                in.readString();
                in.readString();
                in.readString();
            }
            // Same package, same id.
            case 11 -> answer = UUID.nameUUIDFromBytes(read(in, AppDescriptor.CREATOR).packageName.getBytes()).toString();
            case 14, 15 -> {
                if (code == 15) in.readString();
                in.readString();
                String prefix = in.readString();
                in.readInt();
                answer = properties.stream().filter(u -> u.name.startsWith(prefix)).toList();
            }
            case 16, 17 -> {
                if (code == 17) in.readString();
                String origin = in.readString(), prefix = in.readString();
                answer = conditionals.stream().filter(c -> c.origin.equals(origin) && c.property.name.startsWith(prefix)).toList();
            }
            case 18, 20 -> { }
            default -> {
                return super.onTransact(code, in, out, flags);
            }
        }
        // Anything left is the trailing app descriptor.
        if (in.dataAvail() > 0) read(in, AppDescriptor.CREATOR);
        out.writeNoException();
        if (answer instanceof String s) out.writeString(s);
        else if (answer instanceof byte[] b) out.writeByteArray(b);
        else if (answer != null) out.writeTypedList((List<Parcelable>) answer);
        return true;
    }

    private static <T> T read(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }
}
