// Stand-in for the app's hardening hook, called when OpenAdActivity attaches its context: it does nothing.
package com.lanvotra.jvkoandroid.flash.Ve;

import android.content.Context;

public class a {
    public static void a(Context context) {
    }
}
