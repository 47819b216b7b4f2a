// Stands in for androidx.multidex:multidex (MultiDex.install), not yet on the build's class path.
// On API 21 and later the VM loads secondary dex files itself and the library's install does nothing.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
