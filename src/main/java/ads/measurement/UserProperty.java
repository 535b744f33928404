/*
 * Parcels a property's name, value and origin as three strings, in that order. CREATOR reads them
 * back in the same order, and ConditionalUserProperty nests this type through writeTypedObject.
 */
package ads.measurement;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A named user property value. */
public final class UserProperty extends AbstractSafeParcelable {
    public final String name, value, origin;

    public UserProperty(String name, String value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(name);
        p.writeString(value);
        p.writeString(origin);
    }

    public static final Creator<UserProperty> CREATOR = new Creator<>() {
        public UserProperty createFromParcel(Parcel p) {
            // Arguments are evaluated left to right, so the three reads map to name, value and
            // origin, as they were written.
            return new UserProperty(p.readString(), p.readString(), p.readString());
        }

        public UserProperty[] newArray(int n) {
            return new UserProperty[n];
        }
    };
}
