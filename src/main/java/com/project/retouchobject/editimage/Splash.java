/*
 * Starts a SplashDelayTimer on create. checkPermissionsAndStart requests the storage permissions
 * for this SDK level if any is missing; otherwise it starts a SplashCountdownTimer on the label.
 * If any permission is refused, the activity finishes instead.
 */
package com.project.retouchobject.editimage;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.image.SplashCountdownTimer;
import app.image.SplashDelayTimer;

/** The launcher: waits, asks for storage access, counts down to the ad and opens the grid. */
public class Splash extends Activity {
    public long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new SplashDelayTimer(this).start();
    }

    /** What the grid needs to read pictures and, before Q, the save to write Pictures/. */
    static String[] storagePermissions() {
        // Android 13 and up read images with READ_MEDIA_IMAGES, Q through 12 need only the read
        // permission, and older levels also need write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[] { Manifest.permission.READ_MEDIA_IMAGES };
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };
        }
        return new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    }

    public void checkPermissionsAndStart() {
        String[] permissions = storagePermissions();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // The full set is requested, granted ones included, and the answer arrives in
                // onRequestPermissionsResult.
                requestPermissions(permissions, 1);
                return;
            }
        }
        new SplashCountdownTimer(this, findViewById(R.id.label)).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as on a cancelled request, counts as refused; otherwise every entry
        // must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // Checks again, which now finds every permission granted and starts the countdown.
            checkPermissionsAndStart();
        } else {
            finish();
        }
    }
}
