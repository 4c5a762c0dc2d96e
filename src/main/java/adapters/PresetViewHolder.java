/*
 * Looks up the row's two TextViews once, when the holder is built, so binding code can set title
 * and author text without searching the row each time.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A preset's row: its title in android.R.id.text1 and its author in text2. */
public final class PresetViewHolder extends RecyclerView.ViewHolder {
   public final TextView titleView;
   public final TextView authorView;

   public PresetViewHolder(View itemView) {
      super(itemView);
      this.titleView = itemView.findViewById(android.R.id.text1);
      this.authorView = itemView.findViewById(android.R.id.text2);
   }
}
