/*
 * Turns a preset's asset path and its preset_info JSON into field values, then build hands the
 * builder to the PresetInfo constructor. Missing string keys become empty strings, and missing
 * release, locked, pflags and version become 0 or false. Only width, height, xscreens and yscreens
 * fall back to PresetInfoDefaults.
 */
package app.preset;

import org.json.JSONObject;

import common.PresetInfoDefaults;

public final class PresetInfoBuilder {
   public final int revision;
   public final String name;
   public final String title;
   public final String description;
   public final String author;
   public final String contact;
   public final String archiveName;
   public final int width;
   public final int height;
   public final int columns;
   public final int rows;
   public final String tags;
   public final int releaseNumber;
   public final boolean locked;
   public final int options;

   // Reads the "preset_info" object of a preset's preset.json; missing keys keep the defaults
   public PresetInfoBuilder(String path, JSONObject info) {
      PresetInfoDefaults defaults = PresetInfo.defaultInstance;
      // The name is the file's name without its folder and extension
      String fileName = path.substring(path.lastIndexOf('/') + 1);
      int dot = fileName.lastIndexOf('.');
      // Only the last dot is cut, so "a/b/x.y.zip" gives "x.y"; a file name with no dot is kept
      // whole.
      this.name = dot < 0 ? fileName : fileName.substring(0, dot);
      this.title = info.optString("title");
      this.description = info.optString("description");
      this.author = info.optString("author");
      this.contact = info.optString("email");
      this.archiveName = info.optString("archive");
      this.width = info.optInt("width", defaults.width);
      this.height = info.optInt("height", defaults.height);
      // The JSON keys differ from the field names: xscreens fills columns, yscreens rows, features
      // tags, email contact and pflags options.
      this.columns = info.optInt("xscreens", defaults.columns);
      this.rows = info.optInt("yscreens", defaults.rows);
      this.tags = info.optString("features");
      this.releaseNumber = info.optInt("release");
      this.locked = info.optBoolean("locked");
      this.options = info.optInt("pflags");
      this.revision = info.optInt("version");
   }

   public final PresetInfo build() {
      return new PresetInfo(this);
   }
}
