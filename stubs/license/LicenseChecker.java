// Stand-in for the store licence library's checker. The licence server can't be reached here, so
// every check is refused; nothing passes it.
package license;

import android.content.Context;

public class LicenseChecker {

    public static final int NOT_LICENSED = 561;

    public LicenseChecker(Context context, ServerManagedPolicy policy) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        // Always refuses, without contacting a server.
        callback.dontAllow(NOT_LICENSED);
    }
}
