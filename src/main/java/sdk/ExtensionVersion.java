package sdk;

import android.os.ext.SdkExtensions;

/** Reads the AdServices SDK extension version. */
public class ExtensionVersion {
    public static final ExtensionVersion INSTANCE = new ExtensionVersion();

    public int get() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
