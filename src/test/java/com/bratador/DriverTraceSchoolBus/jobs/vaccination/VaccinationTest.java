package com.bratador.DriverTraceSchoolBus.jobs.vaccination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;


import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.UpdateVaccinationStatusActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.support.StandInHost;
import com.bratador.Driverastifleetmanagement.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

/** The vaccine chip in the drawer: a new dose with its certificate, uploaded as DriverVaccination. */
@RunWith(RobolectricTestRunner.class)
public class VaccinationTest {
    @Rule
    public final StandInHost host = new StandInHost();

    @Test
    public void boosterWithCertificate() throws Exception {
        DutiesTodoActivity duties = StandInHost.openDuties();
        TextView chip = duties.findViewById(R.id.user_vaccine);
        assertEquals("Fully vaccinated", chip.getText().toString());
        chip.performClick();
        // The captured intent serves twice: it builds the status screen, and at the end it carries
        // that screen's result code back to the duties screen.
        ShadowActivity.IntentForResult open = shadowOf(duties).getNextStartedActivityForResult();
        UpdateVaccinationStatusActivity screen = Robolectric.buildActivity(UpdateVaccinationStatusActivity.class, open.intent).setup().get();
        screen.findViewById(R.id.update_new_status_tv).performClick();
        screen.findViewById(R.id.booster_vaccinated_iv).performClick();

        File scan = new File(screen.getExternalFilesDir(null), "scan.pdf");
        // 6 MiB of zeros, over the 5 MB limit the toast names, so the screen keeps no file name.
        Files.write(scan.toPath(), new byte[6 * 1024 * 1024]);
        pick(screen, scan);
        StandInHost.waitUntil(() -> "You can upload maximum size of 5MB".equals(ShadowToast.getTextOfLatestToast()), 5);
        TextView fileName = screen.findViewById(R.id.selectedFilesTv);
        assertEquals("", fileName.getText().toString());
        screen.findViewById(R.id.submit_status).performClick(); // the refused file is no certificate
        // Runs the main looper's pending work so the refusal toast is up before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.please_certified_vaccination_document), ShadowToast.getTextOfLatestToast());

        File pdf = new File(screen.getExternalFilesDir(null), "booster.pdf");
        // A few bytes with a PDF header, well under the limit; its length is later compared with
        // the byte count the server stored.
        Files.write(pdf.toPath(), "%PDF-1.4 booster certificate".getBytes());
        pick(screen, pdf);
        StandInHost.waitUntil(() -> fileName.getText().length() > 0, 5);
        assertEquals("booster.pdf", fileName.getText().toString());

        screen.findViewById(R.id.submit_status).performClick();
        // The wait ends once the stored status reads 3, the value the server also holds for the
        // booster.
        StandInHost.waitUntil(() -> PreferenceHelper.getInstance().getVaccineStatus() == 3, 20);
        JSONObject driver = host.servers().state().driver(101);
        assertEquals("3", driver.getString("VaccineStatus"));
        assertEquals(pdf.length(), driver.getLong("VaccineDocumentBytes"));
        assertEquals("Booster dose taken", ((TextView) screen.findViewById(R.id.vaccine_status_tv)).getText().toString());
        assertEquals(UpdateVaccinationStatusActivity.UPDATED_VACCHINE_STATUS_CODE, shadowOf(screen).getResultCode());
        // The status screen only sets a result code; handing it with no data to the duties screen
        // is what makes the chip show the new dose.
        shadowOf(duties).receiveResult(open.intent, shadowOf(screen).getResultCode(), null);
        assertEquals("Booster dose taken", chip.getText().toString());
    }

    @Test
    public void notVaccinatedNeedsNoDocumentAndAFailedUploadKeepsTheStatus() throws Exception {
        StandInHost.logIn();
        // After logIn, the screen is built from an empty intent rather than from the chip, so it
        // has no caller to return a result to.
        UpdateVaccinationStatusActivity screen = Robolectric.buildActivity(UpdateVaccinationStatusActivity.class, new Intent()).setup().get();
        screen.findViewById(R.id.update_new_status_tv).performClick();
        screen.findViewById(R.id.not_vaccinated_iv).performClick();
        // Choosing not vaccinated hides the attachment area, so this submit goes through with no
        // document.
        assertEquals(View.GONE, screen.findViewById(R.id.attachmentView).getVisibility());
        screen.findViewById(R.id.submit_status).performClick();
        StandInHost.waitUntil(() -> PreferenceHelper.getInstance().getVaccineStatus() == 0, 20);
        assertEquals("0", host.servers().state().driver(101).getString("VaccineStatus"));
        assertEquals(screen.getString(R.string.your_not_safe), ((TextView) screen.findViewById(R.id.safe_status_title_tv)).getText().toString());

        // From here the servers can't be reached; the partial-dose submit must fail and change
        // neither status.
        host.goOffline();
        File pdf = new File(screen.getExternalFilesDir(null), "first-dose.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 first dose".getBytes());
        screen.findViewById(R.id.update_new_status_tv).performClick();
        screen.findViewById(R.id.partial_vaccinated_iv).performClick();
        pick(screen, pdf);
        StandInHost.waitUntil(() -> ((TextView) screen.findViewById(R.id.selectedFilesTv)).getText().length() > 0, 5);
        screen.findViewById(R.id.submit_status).performClick();
        String failed = screen.getString(R.string.failed_update_vaccination_status);
        StandInHost.waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 20);
        assertEquals(0, (int) PreferenceHelper.getInstance().getVaccineStatus());
        assertEquals("0", host.servers().state().driver(101).getString("VaccineStatus"));
    }

    /** Add files, and the document picker hands back the file. */
    private static void pick(UpdateVaccinationStatusActivity screen, File file) throws Exception {
        screen.findViewById(R.id.addFiles).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // getUriForFile needs a FileProvider declared under this authority, or it throws instead
        // of returning a URI.
        Uri document = FileProvider.getUriForFile(screen, "com.bratador.Driverastifleetmanagement", file);
        // the document's stream as the picker's provider hands it (a ParcelFileDescriptor can't be closed on this JVM)
        shadowOf(screen.getContentResolver()).registerInputStream(document, new FileInputStream(file));
        // RESULT_OK with the URI as data is how the screen learns the chosen document; it then
        // reads the stream registered above.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
    }
}
