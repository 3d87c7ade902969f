package com.calmenex.stu;

import static org.junit.Assert.*;
import static com.calmenex.stu.AppHost.settle;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.view.*;
import android.widget.EditText;
import com.calmenex.stu.activities.*;
import com.calmenex.stu.module_forms.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.*;
import java.io.*;
import java.time.LocalDate;

import backend.StandIn;

/** Jobs K1–K6: the service forms, from the drawer (K5 from the community banner), each ending at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FormJobsTest {
    private String mobile;
    private MainActivity main;

    @After
    public void tearDown() { AppHost.tearDown(); }

    @Test
    public void k1_anIeltsBookingIsSentWithItsDocumentAndTheUpiIdAndQrAreSaved() throws Exception {
        IeltsTestBooking f = (IeltsTestBooking) form(R.id.nav_ielts);
        f.findViewById(R.id.btnItb_copyUpi).performClick();
        assertTrue(AppHost.toasted("Upi Id Copied"));
        assertEquals("payee@upi", ((ClipboardManager) f.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertTrue(java.util.Arrays.asList(f.getPackageManager().getPackageInfo(f.getPackageName(), android.content.pm.PackageManager
                .GET_PERMISSIONS).requestedPermissions).contains(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)); // settings offers it to apps that declare it
        Shadows.shadowOf(f.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, // "all files access"
                f.getApplicationInfo().uid, f.getPackageName(), AppOpsManager.MODE_ALLOWED);                              // allowed in settings
        f.findViewById(R.id.btnItb_downloadQr).performClick();
        assertTrue(AppHost.toasted("QR Saved To Gallery"));
        date(f.testDateView);
        type(f, R.id.tvItb_testLocationSelectorManually, "Chandigarh", R.id.etItb_mobileNumber, "9812345678", R.id.etItb_mobileNumber2,
                "9812345679", R.id.etItb_email, "meera@example.com", R.id.etItb_address, "12 Lake Road");
        attach(f, f.adFileNameView, "marksheet.pdf", 2048);
        f.submitView.performClick();
        sent("testBookingProcess", "preferredLocation=Chandigarh", "mobileNo=9812345678", "alternateMobileNo=9812345679",
                "preferredTestDate=" + LocalDate.now(), "files 1");
    }

    @Test
    public void k1_eachMissingFieldAndAnOversizedDocumentBlockTheBooking() throws IOException {
        IeltsTestBooking f = (IeltsTestBooking) form(R.id.nav_ielts);
        f.submitView.performClick();
        assertTrue(errorBorder(f.testDateView));
        date(f.testDateView);
        EditText[] fields = {f.testLocationInput, f.mobileNumberInput, f.mobileNumber2Input, f.emailInput, f.addressInput};
        String[] values = {"Chandigarh", "9812345678", "9812345679", "meera@example.com", "12 Lake Road"};
        for (int i = 0; i < fields.length; i++) {
            f.submitView.performClick();
            assertEquals("Required", String.valueOf(fields[i].getError()));
            fields[i].setText(values[i]);
        }
        attach(f, f.adFileNameView, "scan.pdf", 4 * 1024 * 1024);
        assertTrue(AppHost.toasted("File larger than 4MB has been not accepted"));
        f.submitView.performClick();
        assertTrue(errorBorder(f.adLayout));
    }

    @Test
    public void k2_aGicAccountRequestIsSentWithThePassport() throws IOException {
        GICAccount f = (GICAccount) form(R.id.nav_gic);
        type(f, R.id.etGic_firstName, "Meera", R.id.etGic_lastName, "Shah", R.id.etGic_email, "meera@example.com",
                R.id.etGic_mobileNumber, "9812345678", R.id.etGic_mobileNumber2, "9812345679", R.id.tvGic_fatherName, "Raj Shah",
                R.id.tvGic_motherName, "Mina Shah", R.id.etGic_passportNumber, "P1234567", R.id.etGic_passportAddress, "12 Lake Road");
        f.findViewById(R.id.rbGic_female).performClick(); // gender, then marital status
        f.findViewById(R.id.rbGic_unMarried).performClick();
        date(f.findViewById(R.id.rlGic_dob));
        pick(f, R.id.tvGic_countrySelector, "India");
        attach(f, f.findViewById(R.id.rlGic_ad), "passport.pdf", 2048);
        pick(f, R.id.tvGic_provinceSelector, "Ontario");
        f.findViewById(R.id.tvGic_intakeYearSelector).performClick();
        assertTrue(AppHost.toasted("Select Institute First"));
        pick(f, R.id.tvGic_gicSelector, "Simplii");
        assertEquals(View.VISIBLE, f.findViewById(R.id.tvGic_simpliiIsNotAvailable).getVisibility());
        pick(f, R.id.tvGic_gicSelector, "CIBIC");
        pick(f, R.id.tvGic_institutionSelector, "Lakeshore College");
        pick(f, R.id.tvGic_intakeYearSelector, String.valueOf(LocalDate.now().getYear() + 1));
        pick(f, R.id.tvGic_intakeSelector, "Jan");
        f.findViewById(R.id.tvGic_submit).performClick();
        sent("gicAccountProcess", "gicType=CIBIC", "provienceId=20", "passportNo=P1234567", "files 1");
    }

    @Test
    public void k3_anEducationLoanRequestNeedsAdmissionStatusAndAmountThenIsSent() {
        EducationLoan f = (EducationLoan) form(R.id.nav_loan);
        type(f, R.id.etEL_firstName, "Ravi", R.id.etEL_lastName, "Kumar", R.id.etMobilePhone1, "9812345678");
        pick(f, R.id.tvLD_countrySelector, "Canada");
        pick(f, R.id.tvLD_stateSelector, "Ontario");
        pick(f, R.id.tvLD_citySelector, "Toronto");
        pick(f, R.id.tvLD_country_Where_you_want_to_Go_Selector, "United Kingdom");
        date(f.findViewById(R.id.tvEduLoan_TargetIntakeSelector));
        f.findViewById(R.id.tvLD_submit).performClick();
        assertTrue(errorBorder(f.findViewById(R.id.tvLD_AdmissionStatusSelector)));
        pick(f, R.id.tvLD_AdmissionStatusSelector, "Offer Received");
        f.findViewById(R.id.tvLD_submit).performClick();
        assertEquals("Required", String.valueOf(((EditText) f.findViewById(R.id.etLoanAmount)).getError()));
        type(f, R.id.etLoanAmount, "1500000");
        f.findViewById(R.id.tvLD_submit).performClick();
        sent("educationLoansProcess", "firstname=Ravi", "countryId=38", "stateId=20", "cityId=200", "destinationCountryId=230",
                "admissionStatus=offer_received", "currency=INR", "loanAmount=1500000");
    }

    @Test
    public void k4_anAccommodationRequestChecksEmailAndIntakeThenIsSent() {
        FindAccommodation f = (FindAccommodation) form(R.id.nav_accommodation);
        type(f, R.id.etFA_firstName, "Ravi", R.id.etFA_lastName, "Kumar", R.id.etfA_email, "ravi@example", R.id.etMobilePhone1, "9812345678");
        f.submitButton.performClick();
        assertEquals("Enter valid email address", String.valueOf(f.emailInput.getError()));
        type(f, R.id.etfA_email, "ravi@example.com");
        pick(f, R.id.tvFA_countrySelector, "Canada");
        pick(f, R.id.tvFA_stateSelector, "Ontario");
        pick(f, R.id.tvFA_citySelector, "Toronto");
        pick(f, R.id.tvFA_country_Where_you_want_to_Go_Selector, "United States");
        pick(f, R.id.tvFA_AdmissionStatusSelector, "Applied");
        f.submitButton.performClick();
        assertTrue(errorBorder(f.targetIntakeSelector));
        date(f.targetIntakeSelector);
        f.submitButton.performClick();
        sent("accommodationProcess", "email=ravi@example.com", "cityId=200", "destinationCountryId=231", "admissionStatus=applied",
                "intakeStartDate=" + LocalDate.now());
    }

    @Test
    public void k5_anAirportPickupWithFlightDetailsIsBookedFromTheCommunityBanner() {
        FlightBooking f = flightBooking();
        type(f, R.id.etFb_firstName, "Ravi", R.id.etFb_lastName, "Kumar", R.id.etPB_MobilePhone1, "9812345678");
        f.submitView.performClick();
        assertTrue(errorBorder(f.flightBookedSelector));
        pick(f, R.id.tvPB_FlightBooked, "Yes");
        f.submitView.performClick();
        assertEquals("Required", String.valueOf(f.flightNameField.getError()));
        type(f, R.id.etPB_FlightName, "Air Canada", R.id.etPB_FlightNumber, "AC 872");
        f.submitView.performClick();
        assertTrue(errorBorder(f.arrivalDateText));
        date(f.arrivalDateText);
        f.submitView.performClick();
        assertTrue(errorBorder(f.arrivalTimeText));
        f.arrivalTimeText.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        f.submitView.performClick();
        sent("pickupBooking", "firstName=Ravi", "isFlightBooked=yes", "flightName=Air Canada", "flightNumber=AC 872", "arrivalTime=14:30");
    }

    @Test
    public void k5_notYetBookedSendsNoFlightDetails() {
        FlightBooking f = flightBooking();
        type(f, R.id.etFb_firstName, "Ravi", R.id.etFb_lastName, "Kumar", R.id.etPB_MobilePhone1, "9812345678");
        pick(f, R.id.tvPB_FlightBooked, "Not Yet");
        assertEquals(View.GONE, f.flightNameLayout.getVisibility());
        f.submitView.performClick();
        sent("pickupBooking", "isFlightBooked=no");
    }

    @Test
    public void k6_sopGuidanceNeedsADraftUnder4MbThenIsSent() throws IOException {
        SOPGuidance f = (SOPGuidance) form(R.id.nav_sop);
        type(f, R.id.etSOP_firstName, "Meera", R.id.etSOP_lastName, "Shah", R.id.etSOP_email, "meera@example.com",
                R.id.etSOP_MobilePhone1, "9812345678");
        pick(f, R.id.tvSOP_countrySelector, "Canada");
        pick(f, R.id.tvSOP_stateSelector, "Ontario");
        pick(f, R.id.tvSOP_citySelector, "Toronto");
        pick(f, R.id.tvSOP_country_Where_you_want_to_Go_Selector, "United Kingdom");
        f.findViewById(R.id.tvSOP_submit).performClick();
        assertTrue(errorBorder(f.uploadLayout));
        f.uploadLayout.performClick(); // several picked at once, none under 4 MB
        Intent several = new Intent();
        several.setClipData(ClipData.newRawUri("", Uri.fromFile(AppHost.file("sop-long.pdf", StandIn.pdf(1, 4 * 1024 * 1024)))));
        AppHost.answer(f, Activity.RESULT_OK, several);
        assertTrue(AppHost.toasted("File larger than 4MB has been not accepted"));
        assertEquals("No File Chosen", AppHost.text(f, R.id.tvSop_Upload_File));
        attach(f, f.uploadLayout, "sop-draft.pdf", 4 * 1024 * 1024);
        assertTrue(AppHost.toasted("File larger than 4MB has been not accepted"));
        attach(f, f.uploadLayout, "sop-draft.pdf", 2048);
        f.uploadLayout.performClick(); // picking again, then cancelled: the draft is no longer chosen
        AppHost.answer(f, Activity.RESULT_CANCELED, null);
        f.findViewById(R.id.tvSOP_submit).performClick();
        assertTrue(errorBorder(f.uploadLayout));
        attach(f, f.uploadLayout, "sop-draft.pdf", 2048);
        f.findViewById(R.id.tvSOP_submit).performClick();
        sent("sopProcess", "firstName=Meera", "countryId=38", "stateId=20", "cityId=200", "destinationCountryId=230", "files 1");
    }

    /** A registered student signs in and opens a service form from the drawer. */
    private Activity form(int drawerItem) {
        mobile = AppHost.newNumber();
        main = (MainActivity) AppHost.signIn(mobile, 1234);
        main.toggleDrawer();
        main.binding.navView.getMenu().performIdentifierAction(drawerItem, 0);
        return AppHost.awaitNext();
    }

    /** Community tab, the banner's airport-pickup page. */
    private FlightBooking flightBooking() {
        mobile = AppHost.newNumber();
        main = (MainActivity) AppHost.signIn(mobile, 1234);
        main.binding.bottomNav.setSelectedItemId(R.id.menu_community);
        settle(() -> main.findViewById(R.id.viewPagerFcAf) != null && ((ViewGroup) main.findViewById(R.id.viewPagerFcAf)).getChildCount() == 2);
        ViewGroup banner = main.findViewById(R.id.viewPagerFcAf);
        for (int i = 0; i < 2; i++) banner.getChildAt(i).findViewById(R.id.ivItemDashboardItem).performClick();
        Intent first = AppHost.nextIntent(), second = AppHost.nextIntent(); // the share sheet and the pickup form
        return (FlightBooking) AppHost.start(first.getComponent() != null ? first : second);
    }

    private static void type(Activity form, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) ((EditText) form.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
    }

    /** Opens a searchable picker and taps an entry, trying again while its list is still loading. */
    private static void pick(Activity form, int selector, String entry) {
        Throwable[] last = {null};
        try { settle(() -> {
            form.findViewById(selector).performClick();
            try { AppHost.tap(AppHost.popup(), entry); return true; } catch (AssertionError | RuntimeException notYet) { last[0] = notYet; return false; }
        }); } catch (AssertionError timedOut) { throw new AssertionError("picking " + entry, last[0]); }
    }

    /** Opens a date picker and accepts the date it offers. */
    private static void date(View field) {
        field.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    /** Taps the file slot and picks a PDF of this size on the phone in the system picker. */
    private static void attach(Activity form, View slot, String name, int size) throws IOException {
        File file = AppHost.file(name, StandIn.pdf(1, size));
        slot.performClick();
        AppHost.answer(form, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static boolean errorBorder(View view) {
        return view.getBackground() != null
                && Shadows.shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.shape_rectangle_all_radius_et_login_error;
    }

    /** The stand-in recorded the form (kind, fields and files as given), and Congratulations replaced it. */
    private void sent(String kind, String... parts) {
        settle(() -> !StandIn.submissions(AppHost.backend(), mobile).isEmpty());
        String sent = StandIn.submissions(AppHost.backend(), mobile).get(0);
        for (String part : parts) assertTrue(sent, sent.startsWith(kind + " ") && sent.contains(part));
        assertTrue(AppHost.awaitNext() instanceof Congratulations);
    }
}
