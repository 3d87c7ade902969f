package com.calmenex.stu;

import static com.calmenex.stu.AppHost.file;
import static com.calmenex.stu.AppHost.row;
import static com.calmenex.stu.AppHost.settle;
import static com.calmenex.stu.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import androidx.test.core.app.ApplicationProvider;
import com.calmenex.stu.activities.AppBrowser;
import com.calmenex.stu.activities.BankDetails;
import com.calmenex.stu.activities.BasicInformation;
import com.calmenex.stu.activities.FullImageActivity;
import com.calmenex.stu.activities.HelpSupport;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.MyProfile;
import com.calmenex.stu.activities.MySettings;
import com.calmenex.stu.activities.MyTransactions;
import com.calmenex.stu.activities.UploadDocuments;
import com.calmenex.stu.activities.ViewDocuments;
import com.calmenex.stu.activities.ViewUploadingDocuments;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import java.io.IOException;
import java.util.List;
import backend.StandIn;

/** Jobs G1–G3 (documents) and H1–H8 (profile and settings). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /** A 1×1 PNG, as a phone's picture would be read. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
    private final String mobile = AppHost.newNumber();

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** G1: My Documents lists each category's count from profile/studentDocuments; "view" shows where there are some. */
    @Test
    public void documentsAreListedByCategory() {
        UploadDocuments documents = myDocuments("offer-letter.png");
        assertEquals("My Documents", text(documents, R.id.tvDocumentsTitle));
        assertEquals("1 Documents", text(documents, R.id.tvUd5));
        assertEquals(View.VISIBLE, documents.findViewById(R.id.tvUdView5).getVisibility());
        assertEquals("0 Documents", text(documents, R.id.tvUd4));
        assertEquals(View.VISIBLE, documents.findViewById(R.id.tvUdAdd4).getVisibility());
    }

    /** G2: a category's grid opens a document in FullImageActivity (an image by "imageUrl", a PDF by "pdfUrl"); a PDF
     *  that cannot be downloaded is reported. */
    @Test
    public void categoryDocumentOpensFullScreen() {
        myDocuments("offer-letter.png", "transcript.pdf").findViewById(R.id.tvUdView5).performClick();
        ViewDocuments view = (ViewDocuments) AppHost.awaitNext();
        row(view, R.id.rvVd, 0).findViewById(R.id.ivItemViewDocuments).performClick();
        Activity full = AppHost.awaitNext();
        assertTrue(full instanceof FullImageActivity);
        assertTrue(full.getIntent().getStringExtra("imageUrl").endsWith("offer-letter.png"));
        AppHost.returnTo(view);
        assertTrue(AppHost.viewPdf(row(view, R.id.rvVd, 1).findViewById(R.id.ivItemViewDocuments), 2).getIntent().getStringExtra("pdfUrl").endsWith("transcript.pdf"));
        AppHost.returnTo(view);
        StandIn.dropFiles(AppHost.backend(), mobile); // the download fails
        row(view, R.id.rvVd, 1).findViewById(R.id.ivItemViewDocuments).performClick();
        assertTrue(AppHost.awaitNext() instanceof FullImageActivity);
        settle(() -> AppHost.toasted("Response Failed"));
    }

    /** G3 and G1: picked files (image, PDF, password-protected PDF) are uploaded to Url2 with progress, "Upload" saves
     *  them, My Documents refreshes and lists them. */
    @Test
    public void pickedDocumentIsUploadedSavedAndListed() throws IOException {
        UploadDocuments documents = myDocuments();
        ViewUploadingDocuments uploading = pickToUpload(documents, file("marksheet.png", PNG),
                file("locked.pdf", StandIn.lockedPdf()), file("transcript.pdf", StandIn.pdf(2, 0)));
        settle(() -> uploading.pendingCount == 3);
        assertTrue(uploading.uploadButton.isEnabled());
        uploading.uploadButton.performClick();
        settle(() -> AppHost.toasted("Documents saved successfully"));
        assertTrue(uploading.isFinishing());
        assertEquals(List.of("other marksheet.png", "other locked.pdf", "other transcript.pdf"), StandIn.savedFiles(AppHost.backend(), mobile));
        AppHost.returnTo(documents);
        settle(() -> text(documents, R.id.tvUd5).equals("3 Documents"));
        documents.findViewById(R.id.tvUdView5).performClick();
        ViewDocuments view = (ViewDocuments) AppHost.awaitNext();
        View last = row(view, R.id.rvVd, 2); // the transcript's preview follows the locked PDF's
        settle(() -> last.findViewById(R.id.pbItemViewDocuments).getVisibility() == View.GONE);
    }

    /** G3: a row scrolled off and back while its file uploads keeps its one upload; each file is sent once. */
    @Test
    public void rowBoundAgainDuringItsUploadIsSentOnce() throws IOException {
        java.io.File[] pages = new java.io.File[12];
        for (int i = 0; i < pages.length; i++) pages[i] = file("page" + i + ".png", PNG);
        ViewUploadingDocuments uploading = pickToUpload(myDocuments(), pages);
        androidx.recyclerview.widget.RecyclerView grid = uploading.findViewById(R.id.rvVud);
        grid.setItemViewCacheSize(0); // rows shown again are bound again
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames (and the clock) move only with the wall clock
        androidx.recyclerview.widget.GridLayoutManager layout = (androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager();
        settle(() -> uploading.pendingCount == layout.findLastVisibleItemPosition() + 1); // the rows shown are sent
        int next = uploading.pendingCount;
        for (int position : new int[] {next, next < 6 ? 11 : 0, next}) { // the next row shown, its upload starts; off and back
            grid.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        while (uploading.pendingCount < 12) {
            settle(() -> uploading.pendingCount == layout.findLastVisibleItemPosition() + 1);
            grid.scrollToPosition(Math.min(uploading.pendingCount, 11));
        }
        assertEquals(12, uploading.uploadedDocuments.size());
    }

    /** G3: the camera (ImagePicker stand-in) hands its picture on; a picked file of 4 MB or more is refused. */
    @Test
    public void cameraPictureIsTakenAndLargeFilesRefused() throws IOException {
        UploadDocuments documents = myDocuments();
        documents.findViewById(R.id.tvUdAdd2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llBsUd_useCamera).performClick();
        Activity picker = AppHost.next();
        AppHost.answer(picker, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        AppHost.returnResult(documents, picker);
        assertTrue(AppHost.awaitNext() instanceof ViewUploadingDocuments);
        assertEquals(1, AppEngine.attachedFiles.size());

        documents.findViewById(R.id.tvUdAdd1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llBsUd_gallery).performClick();
        AppHost.answer(documents, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("scan.pdf", StandIn.pdf(1, 4 * 1024 * 1024)))));
        assertTrue(AppHost.toasted("File larger than 4MB has been not accepted"));
        assertEquals(null, AppHost.next());
    }

    /** H1: MyProfile, from the drawer, shows the account/me details. */
    @Test
    public void profileShowsTheStudent() {
        MyProfile profile = profile();
        assertEquals("Asha Rao", text(profile, R.id.tvMyProfile));
        assertEquals("Female | Student", text(profile, R.id.tvMyProfile_role));
        assertEquals("+91 " + mobile.substring(0, 5) + "-" + mobile.substring(5), text(profile, R.id.tvMyProfile_contact));
        assertEquals("asha.rao@example.com", text(profile, R.id.tvMyProfile_email));
        assertEquals("15-Jan-2000", text(profile, R.id.tvMyProfile_dob));
    }

    /** H2: a picked picture, cropped by the cropper stand-in, is uploaded to Url2; the profile gets its URL.
     *  (Android's own image decoding, as on a device: the preview's setImageURI goes through ImageDecoder.) */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilePictureIsChanged() throws IOException {
        MyProfile profile = profile();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.fabMyProfile_changePic).performClick();
        AppHost.answer(profile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("me.png", PNG))));
        Activity crop = AppHost.next();
        AppHost.tap(crop.findViewById(android.R.id.content), "Crop");
        AppHost.returnResult(profile, crop);
        settle(() -> AppHost.toasted("Profile Updated Successfully"));
        assertTrue(StandIn.savedFiles(AppHost.backend(), mobile).get(0).startsWith("profile_picture "));
        settle(() -> AppEngine.userInfo.getData().getUserInfo().getProfilePicture().contains("/files/"));
    }

    /** H3: Basic information shows the stored details. */
    @Test
    public void basicInformationIsShown() {
        profile().findViewById(R.id.tvBasicInformation).performClick();
        BasicInformation info = (BasicInformation) AppHost.awaitNext();
        assertTrue(AppHost.visibleTexts(info).containsAll(List.of("Asha Rao", "asha.rao@example.com", "Female", "15-Jan-2000",
                "Unmarried", "India", "Punjab", "Ludhiana")));
    }

    /** H4 and H5: Bank details' "add new" shows the update notice, closed by OK; My transactions opens and goes back. */
    @Test
    public void bankDetailsAndTransactionsOpen() {
        MyProfile profile = profile();
        profile.findViewById(R.id.tvBankDetails).performClick();
        BankDetails bank = (BankDetails) AppHost.awaitNext();
        bank.findViewById(R.id.llBd_addNew).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Bank Details is currently under going an update. We will be back shortly.", text(sheet, R.id.tvBsUpgrading_text));
        sheet.findViewById(R.id.tvBsUpgrading_ok).performClick();
        assertFalse(sheet.isShowing());
        profile.findViewById(R.id.tvMyTransactions).performClick();
        MyTransactions transactions = (MyTransactions) AppHost.awaitNext();
        transactions.findViewById(R.id.fabMt_back).performClick();
        assertTrue(transactions.isFinishing());
    }

    /** H6: switching the account restarts MainActivity with the scout menu. */
    @Test
    public void accountRoleIsSwitched() {
        MyProfile profile = profile();
        assertEquals("Switch to Scout Account", text(profile, R.id.btnSwitchAccount));
        profile.findViewById(R.id.btnSwitchAccount).performClick();
        MainActivity main = (MainActivity) AppHost.awaitNext();
        assertEquals("scout", AppEngine.selectedRole);
        assertNotNull(main.binding.bottomNav.getMenu().findItem(R.id.menu_students));
        assertEquals(null, main.binding.bottomNav.getMenu().findItem(R.id.menu_applications));
    }

    /** H7: the notifications switch is saved at once ("Changes Saved"). */
    @Test
    public void notificationsAreTurnedOff() {
        MySettings settings = settings();
        CompoundButton notifications = settings.findViewById(R.id.switchSettings);
        assertTrue(notifications.isChecked());
        notifications.performClick();
        assertTrue(AppHost.toasted("Changes Saved"));
        assertFalse(AppHost.saved().getBoolean("notificationOn", true));
    }

    /** H8: Help & support opens HelpSupport; contact us and terms of use open AppBrowser on their page. */
    @Test
    public void helpContactAndTermsOpen() {
        MySettings settings = settings();
        settings.findViewById(R.id.tvSettings_helpSupport).performClick();
        assertTrue(AppHost.awaitNext() instanceof HelpSupport);
        settings.findViewById(R.id.tvSettings_contactUs).performClick();
        AppBrowser contact = (AppBrowser) AppHost.awaitNext();
        assertEquals("Contact Us", text(contact, R.id.tvWebV_title));
        assertEquals("https://www.portal.example/contact-us/", shadowOf((WebView) contact.findViewById(R.id.wvWebView)).getLastLoadedUrl());
        settings.findViewById(R.id.tvSettings_terms).performClick();
        AppBrowser terms = (AppBrowser) AppHost.awaitNext();
        assertEquals("Terms of Use", text(terms, R.id.tvWebV_title));
        assertEquals("https://app.portal.example/terms-students", shadowOf((WebView) terms.findViewById(R.id.wvWebView)).getLastLoadedUrl());
    }

    /** A student who signed up elsewhere with their details signs in; MyProfile from the drawer. */
    private MyProfile profile() {
        StandIn.student(AppHost.backend(), mobile, 1234);
        StandIn.details(AppHost.backend(), mobile, "asha.rao@example.com", "2000-01-15", "female", "unmarried");
        MainActivity main = (MainActivity) AppHost.signInAs(mobile);
        settle(() -> AppEngine.userInfo != null);
        return (MyProfile) AppHost.myProfile(main);
    }

    /** My Documents from MyProfile, with the documents saved earlier under "other" (images; a ".pdf" a two-page PDF). */
    private UploadDocuments myDocuments(String... savedEarlier) {
        MyProfile profile = profile();
        for (String name : savedEarlier) StandIn.document(AppHost.backend(), mobile, "other", name, name.endsWith(".pdf") ? StandIn.pdf(2, 0) : PNG);
        profile.findViewById(R.id.tvMyDocuments_nav).performClick();
        UploadDocuments documents = (UploadDocuments) AppHost.awaitNext();
        settle(() -> AppEngine.uploadedDocuments != null && text(documents, R.id.tvUd5).endsWith("Documents"));
        return documents;
    }

    /** The "other" category's gallery hands these files back at once; returns the screen that uploads them. */
    private static ViewUploadingDocuments pickToUpload(UploadDocuments documents, java.io.File... files) {
        documents.findViewById(R.id.tvUdAdd5).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llBsUd_gallery).performClick();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
        for (int i = 1; i < files.length; i++) picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        AppHost.answer(documents, Activity.RESULT_OK, picked);
        return (ViewUploadingDocuments) AppHost.awaitNext();
    }

    private MySettings settings() {
        profile().findViewById(R.id.fabSetting).performClick();
        return (MySettings) AppHost.awaitNext();
    }
}
