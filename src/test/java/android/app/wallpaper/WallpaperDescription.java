// Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in
// its method signatures, and SDK 35's android-all lacks it, so WallpaperManager can't load without it.
package android.app.wallpaper;

/**
 * An empty final class: only its name has to resolve, so it declares no members.
 */
public final class WallpaperDescription {
}
