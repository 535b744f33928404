// Stands in for the Play services parcel helper class.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers for measurement proxies. */
public final class Codecs {
    public static void writeParcelable(Parcel p, Parcelable value) {
        if (value == null) {
            p.writeInt(0);
            return;
        }
        p.writeInt(1);
        value.writeToParcel(p, 0);
    }
}
