// Stands in for the widget host's API class org.kustom.api.preset.AssetPresetFile (not served by any
// registry): a preset file in the app's assets, known by its path there.
package org.kustom.api.preset;

public class AssetPresetFile {
   private final String path;

   public AssetPresetFile(String path) {
      this.path = path;
   }

   public String getPath() {
      return path;
   }
}
