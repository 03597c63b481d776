/*
 * Holds the binding variable ids; the only one defined is _all, which is 0.
 */
package com.ralvirex.premiumapp3;

public class BR {
    public static final int _all = 0;
}
