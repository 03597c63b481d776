/*
 * Initialises the JudoPay SDK with the application context.
 */
package com.ralvirex.premiumapp3.utils;

import com.ralvirex.premiumapp3.ApplicationInstance;
import com.judopay.JudoPay;

public class Utility {
    public static void judoPayInitialise() {
        JudoPay.initialise(ApplicationInstance.getContext());
    }
}
