// Stand-in for Fabric's Kit: a crash-reporting service part that Fabric starts.
package io.fabric.sdk.android;

/**
 * Declares no members, unlike Fabric's Kit.
 */
public interface Kit {
}
