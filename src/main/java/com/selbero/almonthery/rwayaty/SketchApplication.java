/*
 * Empty Application subclass; the base Application behaviour applies unchanged.
 */
package com.selbero.almonthery.rwayaty;

import android.app.Application;

public class SketchApplication extends Application {
}
