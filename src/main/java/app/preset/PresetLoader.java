package app.preset;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.kustom.api.preset.AssetPresetFile;

import adapters.PresetViewHolder;
import binding.BindTarget;

public final class PresetLoader {
   /**
    * This map is shared by all loaders and keyed by preset path. Every access must lock on the map
    * itself.
    */
   public static final HashMap cache = new HashMap();
   /** One four-thread pool shared by all loaders, so a loader made for each row adds no threads. */
   public static final ExecutorService executor = Executors.newFixedThreadPool(4);
   public final Handler mainHandler;
   public final AssetPresetFile presetFile;

   public PresetLoader(AssetPresetFile presetFile) {
      // The handler is bound to the main looper, where views must be updated.
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.presetFile = presetFile;
   }

   // Shows cached preset info at once, otherwise loads it in the background
   public final void bindPreset(final Context context, final BindTarget target) {
      synchronized (cache) {
         // On a hit the views are set on the caller's thread, so bindPreset must be called from
         // the main thread. target.holder must be a PresetViewHolder.
         if (cache.containsKey(this.presetFile.getPath())) {
            PresetInfo info = (PresetInfo) cache.get(this.presetFile.getPath());
            PresetViewHolder holder = (PresetViewHolder) target.holder;
            // A null title or author is shown as empty text rather than "null".
            holder.titleView.setText(info.title == null ? "" : info.title);
            holder.authorView.setText(info.author == null ? "" : info.author);
         } else {
            executor.execute(new PresetInfoTask(this, context, target, 1));
         }
      }
   }
}
