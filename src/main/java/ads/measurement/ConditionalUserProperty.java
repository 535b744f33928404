/*
 * Pairs an origin string with a UserProperty for parcelling. writeToParcel writes the origin and
 * then the typed property, and CREATOR reads them in that same order, building the nested object
 * through UserProperty.CREATOR.
 */
package ads.measurement;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A user property set on behalf of an origin. */
public final class ConditionalUserProperty extends AbstractSafeParcelable {
    public final String origin;
    public final UserProperty property;

    public ConditionalUserProperty(String origin, UserProperty property) {
        this.origin = origin;
        this.property = property;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(origin);
        // writeTypedObject marks a null property, so readTypedObject in CREATOR gives null back
        // for it.
        p.writeTypedObject(property, flags);
    }

    public static final Creator<ConditionalUserProperty> CREATOR = new Creator<>() {
        public ConditionalUserProperty createFromParcel(Parcel p) {
            return new ConditionalUserProperty(p.readString(), p.readTypedObject(UserProperty.CREATOR));
        }

        public ConditionalUserProperty[] newArray(int n) {
            return new ConditionalUserProperty[n];
        }
    };
}
