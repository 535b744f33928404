/*
 * Waits five seconds, then calls the splash's permission check and start; the interval equals the
 * total, so ticks are unused.
 */
package app.image;

import android.os.CountDownTimer;

import com.project.retouchobject.editimage.Splash;

public final class SplashDelayTimer extends CountDownTimer {
    public final Splash splash;

    public SplashDelayTimer(Splash splash) {
        super(5000L, 5000L);
        this.splash = splash;
    }

    @Override
    public void onFinish() {
        splash.checkPermissionsAndStart();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
