// Stand-in for the JudoPay payment SDK, a billing service: it logs that it was initialised, takes no payment.
package com.judopay;

import android.content.Context;
import android.util.Log;

public final class JudoPay {
    public static void initialise(Context context) {
        Log.i("JudoPay", "initialised for " + context.getPackageName() + "; no payment is taken");
    }
}
