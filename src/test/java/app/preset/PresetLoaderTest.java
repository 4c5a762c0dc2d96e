package app.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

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
      synchronized (PresetLoader.cache) {
         PresetLoader.cache.clear();
      }
   }

   private PresetViewHolder row() {
      return new PresetViewHolder(LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_2, new FrameLayout(context), false));
   }

   @Test
   public void bindLoadsSamplePresetThenServesItFromCache() throws Exception {
      PresetViewHolder first = row();
      PresetLoader loader = new PresetLoader(new AssetPresetFile(PATH));
      loader.bindPreset(context, new BindTarget(first));
      loader.executor.shutdown();
      assertTrue(loader.executor.awaitTermination(10, TimeUnit.SECONDS));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("Sample Widget", first.titleView.getText().toString());
      assertEquals("Brinerel", first.authorView.getText().toString());

      // A hit sets the views at once, without idling the main looper
      PresetViewHolder second = row();
      PresetLoader again = new PresetLoader(new AssetPresetFile(PATH));
      again.bindPreset(context, new BindTarget(second));
      assertEquals("Sample Widget", second.titleView.getText().toString());
      assertEquals("Brinerel", second.authorView.getText().toString());
   }

   private static String text(String json) throws Exception {
      return new PresetInfoBuilder("widgets/plain.kwgt", new JSONObject(json)).build().toString();
   }

   @Test
   public void textLeavesOutEmptyParts() throws Exception {
      assertEquals("X\nAuthor: Y", text("{\"title\": \"X\", \"author\": \"Y\"}"));
      assertEquals("X\nD\nAuthor: Y",
            text("{\"title\": \"X\", \"description\": \"D\", \"author\": \"Y\"}"));
      // No title: the file's name stands in
      assertEquals("plain", text("{}"));
   }
}
