/*
 * Tests PresetLoader binding a bundled preset asset into a list row. The first bind loads it off
 * the main thread and posts the texts back, and a second loader for the same path is served at
 * once from the static cache. Loaders made per row must not each add a thread. PresetInfoBuilder's
 * text must drop empty parts and fall back to the file name.
 */
package app.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kustom.api.preset.AssetPresetFile;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adapters.PresetViewHolder;
import binding.BindTarget;

@RunWith(RobolectricTestRunner.class)
public class PresetLoaderTest {
   private static final String PATH = "widgets/sample_widget.kwgt";
   private final Context context = RuntimeEnvironment.getApplication();

   @Before
   public void clearCache() {
      // The cache is static and shared by all loaders, and is locked on its own monitor. Clearing
      // it before each test makes the first bind a miss.
      synchronized (PresetLoader.cache) {
         PresetLoader.cache.clear();
      }
   }

   private PresetViewHolder row() {
      // Inflating with a parent but attachToRoot false gives the row layout params without adding
      // it to that parent.
      return new PresetViewHolder(LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_2, new FrameLayout(context), false));
   }

   private static void loaded(PresetViewHolder holder) throws InterruptedException {
      // Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each time so the
      // posted result is delivered. It stops once the title has text; on timeout it returns
      // quietly and lets the assertions fail.
      for (int i = 0; i < 100 && holder.titleView.getText().length() == 0; i++) {
         Thread.sleep(20);
         shadowOf(Looper.getMainLooper()).idle();
      }
   }

   @Test
   public void bindLoadsSamplePresetThenServesItFromCache() throws Exception {
      PresetViewHolder first = row();
      PresetLoader loader = new PresetLoader(new AssetPresetFile(PATH));
      loader.bindPreset(context, new BindTarget(first));
      loaded(first);
      assertEquals("Sample Widget", first.titleView.getText().toString());
      assertEquals("Brinerel", first.authorView.getText().toString());

      // A hit sets the views at once, without idling the main looper
      PresetViewHolder second = row();
      PresetLoader again = new PresetLoader(new AssetPresetFile(PATH));
      again.bindPreset(context, new BindTarget(second));
      // No looper idle separates the bind from this check, so a cache hit must set the views
      // synchronously.
      assertEquals("Sample Widget", second.titleView.getText().toString());
      assertEquals("Brinerel", second.authorView.getText().toString());
   }

   @Test
   public void loadersMadePerRowAddNoThreads() throws Exception {
      int before = Thread.activeCount();
      for (int i = 0; i < 12; i++) {
         // Clearing the cache on every pass forces 12 real loads.
         clearCache();
         PresetViewHolder holder = row();
         new PresetLoader(new AssetPresetFile(PATH)).bindPreset(context, new BindTarget(holder));
         loaded(holder);
         assertEquals("Sample Widget", holder.titleView.getText().toString());
      }
      // Allows at most 6 extra live threads for 12 loaders, so a new thread per loader fails.
      assertTrue(Thread.activeCount() <= before + 6);
   }

   private static String text(String json) throws Exception {
      // With no title, "widgets/plain.kwgt" is expected to give "plain", without the folder or the
      // extension.
      return new PresetInfoBuilder("widgets/plain.kwgt", new JSONObject(json)).build().toString();
   }

   @Test
   public void textLeavesOutEmptyParts() throws Exception {
      // The missing description leaves just two lines, title then "Author: Y"; with one, it sits
      // between them.
      assertEquals("X\nAuthor: Y", text("{\"title\": \"X\", \"author\": \"Y\"}"));
      assertEquals("X\nD\nAuthor: Y",
            text("{\"title\": \"X\", \"description\": \"D\", \"author\": \"Y\"}"));
      // No title: the file's name stands in
      assertEquals("plain", text("{}"));
   }
}
