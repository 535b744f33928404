package org.opencv.android;

/** Stand-in for OpenCV's Android loader: loads the native library of the desktop OpenCV jar. */
public final class OpenCVLoader {
    public static boolean initLocal() {
        nu.pattern.OpenCV.loadLocally();
        return true;
    }
}
