// Stand-in for the store licence library's obfuscator of cached licence responses; the refusing
// checker caches nothing.
package license;

public class AesObfuscator {

    /**
     * All arguments are ignored.
     */
    public AesObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
