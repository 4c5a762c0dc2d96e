/*
 * Sets up the app's single activity in a fixed order. attachBaseContext applies the stored light
 * or dark choice before any resources load. onCreate picks the theme from the Material You flag
 * before super.onCreate and setContentView. It then adds or recovers the current screen, wires the
 * settings button and starts the licence check. MaterialYouSwitchListener writes that flag and
 * calls recreate, so this onCreate runs again and reads it.
 */
package brinerel.kustom.pack;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.actions.LicenseCallback;
import app.actions.LicenseController;
import callbacks.ActivityCallback;

import brinerel.kustom.pack.fragments.about.FragmentAboutDashboard;
import brinerel.kustom.pack.fragments.about.FragmentAboutKustomPack;
import brinerel.kustom.pack.fragments.legal.FragmentLegalPrivacyPolicy;
import brinerel.kustom.pack.fragments.legal.FragmentLegalTermsConditions;
import brinerel.kustom.pack.fragments.views.FragmentViewItemsKwgt;
import brinerel.kustom.pack.fragments.views.FragmentViewSettings;

/**
 * The dashboard: hosts every screen in R.id.dashboard_activity, starting with the widgets.
 */
public class DashboardActivity extends FragmentActivity implements ActivityCallback {

    /**
     * Set when the first screen is added or recovered and when the settings button opens settings.
     */
    public Fragment currentFragment;

    /**
     * Built as fields, once per activity instance, before onCreate runs.
     */
    public Fragment aboutKustomPackFragment = new FragmentAboutKustomPack(),
            aboutDashboardFragment = new FragmentAboutDashboard(),
            termsConditionsFragment = new FragmentLegalTermsConditions(),
            privacyPolicyFragment = new FragmentLegalPrivacyPolicy();

    public LicenseController licenseController;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MODE_LIGHT and MODE_DARK override the system's night mode; MODE_SYSTEM, or nothing
        // stored, keeps it.
        String modeTheme = base.getSharedPreferences("MODE_THEME", Context.MODE_PRIVATE)
                .getString("getModeTheme", "MODE_SYSTEM");
        // Stored MODE_DARK turns night mode on. Any other value except MODE_SYSTEM turns it off,
        // including MODE_LIGHT or an unknown string.
        if (!modeTheme.equals("MODE_SYSTEM")) {
            // A blank Configuration carries only uiMode, so only that is overridden.
            // applyOverrideConfiguration must run before the context's resources are first used,
            // which is why it is called here and not in onCreate.
            Configuration override = new Configuration();
            override.uiMode = modeTheme.equals("MODE_DARK")
                    ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(override);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Material You takes the system's colours from a DeviceDefault theme.
        boolean materialYou = getSharedPreferences("MaterialYou_Theme", Context.MODE_PRIVATE)
                .getBoolean("isMaterialYou", false);
        // setTheme has to come before super.onCreate and setContentView so the inflated views pick
        // it up.
        setTheme(materialYou ? R.style.Theme_Pack_MaterialYou : R.style.Theme_Pack);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // A restored activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            currentFragment = new FragmentViewItemsKwgt();
            // Added without the back stack, so back from this first screen leaves the activity.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.dashboard_activity, currentFragment)
                    .commit();
        } else {
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.dashboard_activity);
        }

        // Each tap builds a new FragmentViewSettings and pushes it on the back stack, so repeated
        // taps stack several settings screens.
        findViewById(R.id.dashboard_button_settings).setOnClickListener(view -> {
            currentFragment = new FragmentViewSettings();
            showFragment(currentFragment);
        });

        // The controller holds this main-looper handler; LicenseCallback posts its dialog work to
        // it.
        licenseController = new LicenseController(this, new Handler(Looper.getMainLooper()));
        // Runs on every onCreate, including after recreate.
        licenseController.checker.checkAccess(new LicenseCallback(licenseController));
    }

    /**
     * replace removes whatever is in the container, and addToBackStack(null) lets back restore it.
     * commit runs later, not at once, and throws if called after the activity's state is saved.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dashboard_activity, fragment)
                .addToBackStack(null)
                .commit();
    }
}
