/*
 * Gives an AlarmActivity the window flags to show over the lock screen and to turn the display on,
 * and builds a DelegateLastClassLoader for a given path and parent.
 */
package com.talrivia.alarm;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityWindowHelper {
    public static DelegateLastClassLoader createDelegateClassLoader(String path, ClassLoader parent) {
        return new DelegateLastClassLoader(path, parent);
    }

    public static void doNothing() {
    }

    /**
     * Both window calls are only available from API level 27.
     */
    @androidx.annotation.RequiresApi(value = 27)
    public static void showWhenLocked(AlarmActivity activity) {
        activity.setShowWhenLocked(true);
    }

    @androidx.annotation.RequiresApi(value = 27)
    public static void turnScreenOn(AlarmActivity activity) {
        activity.setTurnScreenOn(true);
    }
}
