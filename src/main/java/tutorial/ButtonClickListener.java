/*
 * Picks a string resource from page, parses its text as a Uri and opens it with ACTION_VIEW from
 * the activity held in holder.state.
 */
package tutorial;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.info.DeveloperInfoHolder;

import brinerel.kustom.pack.R;

/**
 * Opens the developer's page: 0 twitter, 1 instagram, any other value the store.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final DeveloperInfoHolder holder;
    public final int page;

    public ButtonClickListener(DeveloperInfoHolder holder, int page) {
        this.holder = holder;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // holder.state must be an Activity, as in the about page's kind 22 holder; any other
        // object throws here.
        Activity activity = (Activity) holder.state;
        int url;
        switch (page) {
            case 0:
                url = R.string.dev_twitter_url;
                break;
            case 1:
                url = R.string.dev_instagram_url;
                break;
            default:
                url = R.string.dev_store_url;
                break;
        }
        // If no installed app handles the link, startActivity throws ActivityNotFoundException,
        // and it is not caught here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))));
    }
}
