/*
 * Parcels an event's name, origin and parameter Bundle, in that order. CREATOR reads the two
 * strings and then the Bundle, so the order in writeToParcel and in createFromParcel must stay
 * matched.
 */
package ads.measurement;

import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A named event with its parameters. */
public final class EventParcel extends AbstractSafeParcelable {
    public final String name, origin;
    public final Bundle params;

    public EventParcel(String name, String origin, Bundle params) {
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(name);
        p.writeString(origin);
        p.writeBundle(params);
    }

    public static final Creator<EventParcel> CREATOR = new Creator<>() {
        public EventParcel createFromParcel(Parcel p) {
            // Java evaluates arguments left to right, so the two reads map to name and then
            // origin, as they were written.
            return new EventParcel(p.readString(), p.readString(), p.readBundle());
        }

        public EventParcel[] newArray(int n) {
            return new EventParcel[n];
        }
    };
}
