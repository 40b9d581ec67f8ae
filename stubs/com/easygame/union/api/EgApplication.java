/*
 * Stand-in for the game-union SDK's EgApplication, which can't be had here: APPAplication's base,
 * a plain Application with nothing of its own.
 */
package com.easygame.union.api;

import android.app.Application;

public class EgApplication extends Application {
}
