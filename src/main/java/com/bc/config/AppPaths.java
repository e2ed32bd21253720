/*
 * Builds the crash log directory path once, when the class loads, under the external storage root.
 */
package com.bc.config;

import android.os.Environment;

public class AppPaths {

    public final static String CRASH_DIR = Environment.getExternalStorageDirectory().getPath() + "/VelmeLor/crash/";
}
