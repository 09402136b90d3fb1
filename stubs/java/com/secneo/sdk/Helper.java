// Stand-in for the SecNeo app-hardening helper: its install() loads a packed app, which a plain
// build does not have, so it does nothing here.
package com.secneo.sdk;

import android.app.Application;

public class Helper {

    public static void install(Application application) {
    }
}
