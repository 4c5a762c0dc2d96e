// Stand-in for the store licence library's server-managed policy; the refusing checker never
// consults it.
package license;

import android.content.Context;

public class ServerManagedPolicy {

    /**
     * Both arguments are ignored.
     */
    public ServerManagedPolicy(Context context, AesObfuscator obfuscator) {
    }
}
