// Stand-in for the store licence library's callback interface (the library and its server can't
// be had here); written from this app's callers.
package license;

public interface LicenseCheckerCallback {

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
