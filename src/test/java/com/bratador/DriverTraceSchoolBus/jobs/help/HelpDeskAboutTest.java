/*
 * Opens three drawer destinations from the duties activity and checks the intents they send out.
 * fromDrawer clears earlier launches, selects a menu item through onNavigationItemSelected and
 * returns the started intent, which the test builds into the real screen. The help desk loads its
 * contact, and then dials on the phone tap and opens a mail chooser on the e-mail tap. About shows
 * the version and opens the terms page, which loads TermsConditionUrl into its WebView.
 */
package com.bratador.DriverTraceSchoolBus.jobs.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Activity.AboutUsActivity;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.HelpDeskActivity;
import com.bratador.DriverTraceSchoolBus.Activity.ui.PrivacyPolicyActivity;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help desk (DriverHelpDeskDetails, dial, e-mail), About and the privacy policy / terms page, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskAboutTest {
    @Rule
    public final StandInHost host = new StandInHost();

    /** Taps the drawer item and returns the screen it opens. */
    static Intent fromDrawer(DutiesTodoActivity duties, int item) {
        // Clearing first makes sure the returned intent comes from this selection and not from a
        // launch still queued on the shadow.
        shadowOf(duties).clearNextStartedActivities();
        NavigationView drawer = duties.findViewById(R.id.navigation_view);
        // The listener is called directly with the menu item rather than opening the drawer and
        // tapping the item.
        duties.onNavigationItemSelected(drawer.getMenu().findItem(item));
        return shadowOf(duties).getNextStartedActivity();
    }

    @Test
    public void helpDeskDialsAndMailsThenAboutOpensTheTerms() {
        DutiesTodoActivity duties = StandInHost.openDuties();
        HelpDeskActivity help = Robolectric.buildActivity(HelpDeskActivity.class, fromDrawer(duties, R.id.help_desk)).setup().get();
        TextView phone = help.findViewById(R.id.tv_Phone);
        TextView name = help.findViewById(R.id.tv_contactName);
        // The contact details arrive asynchronously, so the name is awaited before tapping.
        StandInHost.waitUntil(() -> "Anita Rao".contentEquals(name.getText()), 20);
        phone.performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialler, unlike the ACTION_CALL used for passenger calls.
        assertEquals("tel:+918000000010", dial.getDataString());
        help.findViewById(R.id.tvEmail).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser built with
        // Intent.createChooser does.
        Intent mail = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:helpdesk@busfleet.example", mail.getDataString());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, fromDrawer(duties, R.id.about_us)).setup().get();
        // Only containment is checked, so other text around the version may differ.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains("1.2.717"));
        about.findViewById(R.id.tv_terms).performClick();
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals(page.getString(R.string.terms), ((TextView) page.findViewById(R.id.toolbartitle)).getText().toString());
        // The shadow WebView records the last URL loaded, which must be the terms address and not
        // the privacy one.
        assertEquals(PrivacyPolicyActivity.TermsConditionUrl, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
