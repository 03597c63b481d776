// Stand-in for Crashlytics' Answers kit, an analytics service that can't be had here: it sends nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers implements Kit {
}
