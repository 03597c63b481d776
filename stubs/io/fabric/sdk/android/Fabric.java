// Stand-in for Fabric, a crash-reporting service: it logs the kits it is given, sends nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
    /**
     * Returns nothing, unlike Fabric, which returns its instance.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "started " + kit.getClass().getSimpleName());
        }
    }
}
