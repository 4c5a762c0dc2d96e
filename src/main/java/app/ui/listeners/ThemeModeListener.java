/*
 * Saves the theme mode chosen in the theme dialog, then recreates the dashboard activity so it
 * starts again and picks up the setting. Each matching branch writes its mode string under the key
 * "getModeTheme" in the private "MODE_THEME" preferences.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import brinerel.kustom.pack.DashboardActivity;
import brinerel.kustom.pack.fragments.dialogs.FragmentBottomDialogThemes;

public final class ThemeModeListener implements RadioGroup.OnCheckedChangeListener {
   public final FragmentBottomDialogThemes fragment;

   public ThemeModeListener(FragmentBottomDialogThemes fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
      SharedPreferences.Editor editor;
      // apply updates the in-memory preferences at once, so the
      // recreated activity reads the new value.
      if(checkedId == this.fragment.lightRadioButton.getId()) {
         editor = this.fragment.hostActivity.getSharedPreferences("MODE_THEME", Context.MODE_PRIVATE).edit();
         editor.putString("getModeTheme", "MODE_LIGHT");
         editor.apply();
      } else if(checkedId == this.fragment.darkRadioButton.getId()) {
         editor = this.fragment.hostActivity.getSharedPreferences("MODE_THEME", Context.MODE_PRIVATE).edit();
         editor.putString("getModeTheme", "MODE_DARK");
         editor.apply();
      } else if(checkedId == this.fragment.systemRadioButton.getId()) {
         editor = this.fragment.hostActivity.getSharedPreferences("MODE_THEME", Context.MODE_PRIVATE).edit();
         editor.putString("getModeTheme", "MODE_SYSTEM");
         editor.apply();
      }

      // The callback is cast to DashboardActivity, so any other callback type throws
      // ClassCastException here.
      DashboardActivity activity = (DashboardActivity)this.fragment.callback;
      activity.recreate();
   }
}
