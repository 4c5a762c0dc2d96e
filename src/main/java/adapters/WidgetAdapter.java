/*
 * Shows a list of bitmaps in a RecyclerView. onCreateViewHolder inflates item_widget through the
 * host activity's inflater. onBindViewHolder puts the bitmap at that position into the row's root
 * view and attaches the one listener that every row shares.
 */
package adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import brinerel.kustom.pack.R;

import java.util.ArrayList;

/**
 * The grid of the widgets' thumbnails; a tap on one runs itemListener.
 */
public final class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.ThumbnailHolder> {

    public final FragmentActivity hostActivity;
    /**
     * Only the reference is stored, and getItemCount reads the list's size on every call, so
     * changes to the caller's list show once the adapter is notified.
     */
    public final ArrayList<Bitmap> thumbnails;
    public int layoutType;
    /**
     * Read at bind time, so a listener set after rows are bound reaches only rows bound later;
     * since every row shares it, it must work out which row was tapped from the view.
     */
    public View.OnClickListener itemListener;

    public WidgetAdapter(FragmentActivity hostActivity, ArrayList<Bitmap> thumbnails, int layoutType) {
        this.hostActivity = hostActivity;
        this.thumbnails = thumbnails;
        this.layoutType = layoutType;
    }

    @NonNull
    @Override
    public ThumbnailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still lets
        // the layout's params resolve.
        return new ThumbnailHolder(hostActivity.getLayoutInflater()
                .inflate(R.layout.item_widget, parent, false));
    }

    /**
     * The cast below needs item_widget's root view to be an ImageView.
     */
    @Override
    public void onBindViewHolder(@NonNull ThumbnailHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(thumbnails.get(position));
        holder.itemView.setOnClickListener(itemListener);
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    public static final class ThumbnailHolder extends RecyclerView.ViewHolder {

        public ThumbnailHolder(View itemView) {
            super(itemView);
        }
    }
}
