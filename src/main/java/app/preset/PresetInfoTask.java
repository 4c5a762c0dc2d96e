/*
 * Fills one preset row in two runs of this class that share PresetLoader.cache, keyed by asset
 * path. The mode 1 task does the zip reading and JSON parsing, stores the result, and only then
 * posts a mode 0 copy to the loader's main handler. Only the mode 0 task touches the row's views.
 * Both modes synchronize on the map itself, so the executor's write and the main thread's read
 * never overlap.
 */
package app.preset;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import adapters.PresetViewHolder;
import binding.BindTarget;

/**
 * Mode 1 runs on the loader's executor: reads preset.json from the preset's zip in assets, caches
 * its PresetInfo under the path and posts mode 0 to the main thread. Mode 0 sets the row's views
 * from the cache.
 */
public final class PresetInfoTask implements Runnable {
   public final PresetLoader loader;
   public final Context context;
   public final BindTarget target;
   public final int mode;

   public PresetInfoTask(PresetLoader loader, Context context, BindTarget target, int mode) {
      this.loader = loader;
      this.context = context;
      this.target = target;
      this.mode = mode;
   }

   @Override
   public final void run() {
      // Each mode reads the key from loader.presetFile when it runs, so both runs look up whatever
      // path presetFile holds at that moment.
      String path = this.loader.presetFile.getPath();
      HashMap cache = PresetLoader.cache;
      if(this.mode == 1) {
         PresetInfo info;
         // A read or parse failure is rethrown unchecked, so nothing is cached and no mode 0 task
         // is posted for this row.
         try {
            JSONObject json = new JSONObject(readPresetJson(path));
            info = new PresetInfoBuilder(path, json.getJSONObject("preset_info")).build();
         } catch(IOException | JSONException e) {
            throw new RuntimeException(e);
         }

         // A second load of the same path overwrites the earlier entry.
         synchronized (cache) {
            cache.put(path, info);
         }

         // The new task carries the same loader, context and target; only the mode differs.
         this.loader.mainHandler.post(new PresetInfoTask(this.loader, this.context, this.target, 0));
      } else {
         PresetInfo info;
         synchronized (cache) {
            // Expects the mode 1 task to have stored this path first; a missing entry leaves info
            // null.
            info = (PresetInfo) cache.get(path);
         }

         // Same as a cache hit in PresetLoader.bindPreset
         PresetViewHolder holder = (PresetViewHolder) this.target.holder;
         holder.titleView.setText(info.title == null ? "" : info.title);
         holder.authorView.setText(info.author == null ? "" : info.author);
      }
   }

   // The text of the preset.json entry in the preset's zip
   private String readPresetJson(String path) throws IOException {
      // ZipEntry names include their folders, so only an entry named exactly preset.json at the
      // archive's root matches.
      ZipInputStream zip = new ZipInputStream(this.context.getAssets().open(path));
      try {
         ZipEntry entry;
         while((entry = zip.getNextEntry()) != null) {
            if(entry.getName().equals("preset.json")) {
               // readAll stops at the current entry's end, because ZipInputStream returns -1 there
               // rather than at the end of the archive.
               return new String(readAll(zip), "UTF-8");
            }
         }

         // Reached when no entry matches; the finally block still closes the stream.
         throw new IOException("No preset.json in " + path);
      } finally {
         // Closing the ZipInputStream also closes the asset stream it wraps.
         zip.close();
      }
   }

   private static byte[] readAll(InputStream in) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Each read takes at most 4096 bytes, so a 10000-byte entry needs at least three reads; the
      // output stream grows as needed.
      byte[] buffer = new byte[4096];
      int count;
      while((count = in.read(buffer)) != -1) {
         out.write(buffer, 0, count);
      }

      return out.toByteArray();
   }
}
