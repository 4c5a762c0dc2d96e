/*
 * Handles a tap by asking the host activity's package manager for the widget host's launch intent.
 * When there is none, it builds a VIEW intent for the store page of the same package id and starts
 * that instead.
 */
package widgets;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import brinerel.kustom.pack.fragments.views.FragmentViewItemsKwgt;

/**
 * A tap on a widget opens the widget host app, or its store page when it is not installed.
 */
public final class WidgetItemListener implements View.OnClickListener {
    public static final String HOST_PACKAGE = "org.kustom.widget";

    public final int mode;
    public final FragmentViewItemsKwgt widgets;

    public WidgetItemListener(int mode, FragmentViewItemsKwgt widgets) {
        this.mode = mode;
        this.widgets = widgets;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = widgets.hostActivity;
        // getLaunchIntentForPackage returns null when the package isn't installed or has no
        // launcher activity, which is what selects the store fallback.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(HOST_PACKAGE);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + HOST_PACKAGE));
        }
        // hostActivity must already be set when a click arrives, since onClick reads it without a
        // check.
        activity.startActivity(intent);
    }
}
