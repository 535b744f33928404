package com.project.retouchobject.editimage;

import android.app.Application;

import interstitial.AdHelper;

/** The application; it holds the ad helper that the screens show their ads through. */
public class MyApplication extends Application {
    public final AdHelper adHelper = new AdHelper();
}
