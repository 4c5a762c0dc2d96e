/*
 * Handles a tap on one of the wallpaper chooser's options. It reads that option view's tag and
 * passes it, with the fragment's previewImage, to BitmapLoader.applyWallpaper, then dismisses the
 * sheet.
 */
package app.ui.listeners;

import android.view.View;

import brinerel.kustom.pack.fragments.dialogs.FragmentBottomDialogChooserWallpapers;

import utils.BitmapLoader;

public final class ChooserClickListener implements View.OnClickListener {
   public final int choice;
   public final FragmentBottomDialogChooserWallpapers fragment;

   public ChooserClickListener(FragmentBottomDialogChooserWallpapers fragment, int choice) {
      this.choice = choice;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(final View view) {
      // The choice decides which chooser's tag gives the target. 0 means home, 1 means lock, and
      // any other value means both.
      switch(this.choice) {
      // requireContext throws IllegalStateException once the fragment is detached, so a late tap
      // stops before any wallpaper is applied.
      case 0: {
         int initialOption = FragmentBottomDialogChooserWallpapers.initialOption;
         // The tag must be set, or toString throws. dismiss runs only after the wallpaper call returns.
         BitmapLoader.applyWallpaper(this.fragment.requireContext(), this.fragment.previewImage, this.fragment.homeChooser.getTag().toString());
         this.fragment.dismiss();
         break;
      }
      case 1: {
         int initialOption = FragmentBottomDialogChooserWallpapers.initialOption;
         BitmapLoader.applyWallpaper(this.fragment.requireContext(), this.fragment.previewImage, this.fragment.lockChooser.getTag().toString());
         this.fragment.dismiss();
         break;
      }
      // Any value other than 0 or 1 falls through to both, so an unknown choice still applies.
      default: {
         int initialOption = FragmentBottomDialogChooserWallpapers.initialOption;
         // The three branches differ only in which chooser view's tag they read, so the tag text
         // alone tells applyWallpaper the target.
         BitmapLoader.applyWallpaper(this.fragment.requireContext(), this.fragment.previewImage, this.fragment.bothChooser.getTag().toString());
         this.fragment.dismiss();
      }
      }

   }
}
