package callbacks;

import android.content.Intent;

import app.image.SplashCountdownTimer;

import com.project.retouchobject.editimage.MainGridFolder;
import com.project.retouchobject.editimage.Splash;

/** A step run after an ad, selected by kind. Kind 22 leaves the splash for the picture grid. */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                Splash splash = ((SplashCountdownTimer) owner).splash;
                splash.startActivity(new Intent(splash, MainGridFolder.class));
                splash.finish();
                break;
        }
    }
}
