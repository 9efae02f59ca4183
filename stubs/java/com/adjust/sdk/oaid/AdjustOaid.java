// Stand-in for the Adjust OAID plugin (com.adjust.sdk:adjust-android-oaid, not served here): reads
// the Open Anonymous Device Identifier for Adjust. This device has no OAID provider, so there is
// nothing to read and the call does nothing.
package com.adjust.sdk.oaid;

import android.content.Context;

public class AdjustOaid {
    public static void readOaid(Context context) {
    }

}
