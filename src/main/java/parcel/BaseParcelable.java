package parcel;

import android.os.Parcelable;

/** Base for parcelables with no special contents. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
