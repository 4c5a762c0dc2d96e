/*
 * Holds one preset's metadata, copied once from a PresetInfoBuilder into final fields, and builds
 * a short multi-line label from it. The constructor reads every builder field it needs, so the
 * builder must be fully filled before construction. Later builder changes do not reach the object.
 * toString joins the title with the optional parts.
 */
package app.preset;

import android.text.TextUtils;

import common.PresetInfoDefaults;

public final class PresetInfo {
   public static final PresetInfoDefaults defaultInstance = new PresetInfoDefaults();
   public final int revision;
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

   public PresetInfo(PresetInfoBuilder builder) {
      this.revision = builder.revision;
      String displayTitle;
      // Falls back to the name when no title is set
      if(TextUtils.isEmpty(builder.title)) {
         // TextUtils.isEmpty counts both null and "" as empty, so either one selects the name.
         displayTitle = builder.name;
      } else {
         displayTitle = builder.title;
      }

      this.title = displayTitle;
      this.description = builder.description;
      this.author = builder.author;
      this.contact = builder.contact;
      this.archiveName = builder.archiveName;
      this.width = builder.width;
      this.height = builder.height;
      this.columns = builder.columns;
      this.rows = builder.rows;
      this.tags = builder.tags;
      this.releaseNumber = builder.releaseNumber;
      this.locked = builder.locked;
      this.options = builder.options;
   }

   @Override
   public final String toString() {
      String description = this.description;
      String text = this.title;
      if(!TextUtils.isEmpty(description)) {
         text = this.title + "\n" + description;
      }

      String author = this.author;
      String result = text;
      if(!TextUtils.isEmpty(author)) {
         result = text + "\nAuthor: " + author;
      }

      return result;
   }
}
