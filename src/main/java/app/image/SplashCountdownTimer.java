/*
 * Runs the splash screen's seven-second countdown, one tick per second. Each tick stores the
 * seconds left in the splash's startTime and cycles the dots of an ad notice. When time runs out,
 * it shows an ad through the application's ad helper.
 */
package app.image;

import android.os.CountDownTimer;
import android.widget.TextView;

import callbacks.DelayedAction;

import com.project.retouchobject.editimage.MyApplication;
import com.project.retouchobject.editimage.Splash;

import java.util.concurrent.TimeUnit;

public final class SplashCountdownTimer extends CountDownTimer {
    public final Splash splash;
    public final TextView label;

    public SplashCountdownTimer(Splash splash, final TextView label) {
        super(7000L, 1000L);
        this.splash = splash;
        this.label = label;
    }

    @Override
    public void onFinish() {
        splash.startTime = 0L;
        label.setText("Done.");

        MyApplication app = (MyApplication) splash.getApplication();
        app.adHelper.show(splash, new DelayedAction(this, 22));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        // toSeconds truncates, so adding 1 rounds up. For example, 6990 ms gives 7, and 7 % 3 == 1
        // picks the three-dot text.
        splash.startTime = seconds + 1L;

        String message;
        long startTime = splash.startTime;
        if (startTime % 3L == 1L) {
            message = "This action may contain ads ...  ";
        } else if (startTime % 3L == 2L) {
            message = "This action may contain ads ..  ";
        } else {
            message = "This action may contain ads .  ";
        }

        label.setText(message);
    }
}
