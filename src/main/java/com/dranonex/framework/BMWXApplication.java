package com.dranonex.framework;

import android.app.Application;

/**
 * Base Application of the app framework; AppBase builds on it.
 */
public class BMWXApplication extends Application {
}
