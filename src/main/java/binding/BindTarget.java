/*
 * Wraps a row's holder; PresetInfoTask casts it to PresetViewHolder.
 */
package binding;

import androidx.recyclerview.widget.RecyclerView;

/** The row a preset's info is shown in. */
public final class BindTarget {
   public final RecyclerView.ViewHolder holder;

   public BindTarget(RecyclerView.ViewHolder holder) {
      this.holder = holder;
   }
}
