/*
 * Carries an app's package name through a Parcel. writeToParcel writes the one string, and CREATOR
 * reads it back from the same position, so the two must change together.
 */
package ads.measurement;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Identifies the calling app to the measurement service. */
public final class AppDescriptor extends AbstractSafeParcelable {
    /**
     * Parcel's string methods write null and read it back as null.
     */
    public final String packageName;

    public AppDescriptor(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(packageName);
    }

    public static final Creator<AppDescriptor> CREATOR = new Creator<>() {
        public AppDescriptor createFromParcel(Parcel p) {
            return new AppDescriptor(p.readString());
        }

        public AppDescriptor[] newArray(int n) {
            return new AppDescriptor[n];
        }
    };
}
