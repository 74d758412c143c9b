package com.bratador.DriverTraceSchoolBus.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Settings from the drawer: the auto-end switch and the language, which restarts the home screen in it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /** Opens Settings from the drawer; returns the home screen the app restarted into, or null. */
    private static DutiesTodoActivity openSettings(DutiesTodoActivity duties) {
        shadowOf(duties).clearNextStartedActivities();
        NavigationView drawer = duties.findViewById(R.id.navigation_view);
        duties.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_tools));
        ShadowLooper.idleMainLooper();
        Intent restart = shadowOf(duties).getNextStartedActivity();
        return restart == null ? null : Robolectric.buildActivity(DutiesTodoActivity.class, restart).setup().get();
    }

    @Test
    public void autoEndSwitchAndHindi() {
        DutiesTodoActivity duties = StandInHost.openDuties();
        // nothing stored yet: the spinner's first selection (English) is stored, and the home screen restarts in it
        duties = openSettings(duties);
        assertEquals("en", LanguagePreferences.getInstance().getLangType());
        // the same language again is no change: Settings stays open
        assertNull(openSettings(duties));
        assertEquals("Setting", ((Toolbar) duties.findViewById(R.id.toolbar1)).getTitle().toString());

        SwitchCompat autoEnd = duties.findViewById(R.id.sw_enable_disable);
        assertTrue(autoEnd.isChecked()); // the company's TripAutoEnd from the login
        autoEnd.performClick();
        assertFalse(PreferenceHelper.getInstance().getIsAutoEnd());
        assertEquals("Enable auto end ride", autoEnd.getText().toString());

        Spinner language = duties.findViewById(R.id.languageSpinner);
        assertEquals(5, language.getCount());
        language.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertTrue(duties.isFinishing());
        assertEquals("hi", LanguagePreferences.getInstance().getLangType());
        DutiesTodoActivity hindi = Robolectric.buildActivity(DutiesTodoActivity.class, shadowOf(duties).getNextStartedActivity()).setup().get();
        assertEquals("hi", hindi.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNull(openSettings(hindi));
        // res/ holds English strings only, so the Hindi screens show those
        assertEquals("Setting", ((Toolbar) hindi.findViewById(R.id.toolbar1)).getTitle().toString());
        assertEquals(1, ((Spinner) hindi.findViewById(R.id.languageSpinner)).getSelectedItemPosition());
        assertFalse(((SwitchCompat) hindi.findViewById(R.id.sw_enable_disable)).isChecked());
    }
}
