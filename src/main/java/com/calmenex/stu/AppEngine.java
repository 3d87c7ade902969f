/*
 * Application subclass that keeps the app's session, profile and preference state in static fields
 * and supplies shared UI and intent helpers to activities. saveDetails and loadSavedDetails move
 * most scalar fields, plus two Gson-encoded lists, between these statics and the private
 * SharedPreferences files "savedDetails" and "savedLists". clearSavedDetails empties those files,
 * resets the statics and then writes the reset values back through saveDetails. Because
 * saveDetails refuses to write while the in-memory access token is null and a stored one exists,
 * loadSavedDetails has to run before statics are saved in a new process. The instance itself
 * becomes the default uncaught exception handler in onCreate, which reports the crash and opens
 * the error screen.
 */
package com.calmenex.stu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.activities.ErrorHandlerActivity;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.mod.get_preferences.EtsDetailsItem;
import com.calmenex.stu.model.BodyNewApplicationAdded;
import com.calmenex.stu.model.ModelApplicationConversationsRecordInfo;
import com.calmenex.stu.model.ModelApplicationStaffRecordInfo;
import com.calmenex.stu.model.ModelApplicationTimelineRecordInfo;
import com.calmenex.stu.model.ModelApplicationTransactionsRecordInfo;
import com.calmenex.stu.model.ModelCanAddApplicationsResponse;
import com.calmenex.stu.model.ModelDashScoutSSInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesRecordsInfo;
import com.calmenex.stu.model.ModelDashStuUniRecordsInfo;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;
import com.calmenex.stu.model.ModelSP3EducationDataRecordInfo;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;
import com.calmenex.stu.model.ModelUploadedDocumentsResponse;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.calmenex.stu.module_forms.IeltsTestBooking;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Every helper and field is static, so any screen reads and writes the same state without holding
 * an instance; only onCreate and uncaughtException use the Application instance.
 */
public class AppEngine extends Application implements Thread.UncaughtExceptionHandler {
    /**
     * Holds the dialog from the most recent showProgressDialog call, so dismissProgressDialog
     * closes only that one; each new call replaces the reference.
     */
    public static ProgressDialog progressDialog;
    /**
     * The three named sheets live in statics so each show method can see an earlier sheet and
     * rebuild it against the calling activity.
     */
    public static BottomSheetDialog otpMethodSheet, discardApplicationSheet, quotaExceededSheet, bottomSheet;

    /**
     * Login and welcome-form values from here to tokenToRegisterDevice are written by saveDetails,
     * restored by loadSavedDetails and reset to null, 0 or false by clearSavedDetails.
     */
    public static String loginCountryFlag, loginCountryCode, loginPhoneNumber, loginOtp;
    public static int leadId = 0, studentId = 0;
    public static boolean hasProfile = false, hasPassCodeSet = false;
    public static String welcomeFirstName, welcomeLastName, welcomeEmail, welcomeDob, welcomeCountry, welcomeState, welcomeCity, welcomeGender, welcomeReferralCode;
    public static int welcomeCountryId = 0, welcomeStateId = 0, welcomeCityId = 0;
    public static String tokenToRegisterDevice;

    /**
     * Preference selections, also persisted; setPrefQualification1Marks is stored with putFloat,
     * so it keeps float precision across restarts.
     */
    public static String setPrefCountry, setPrefInterest, setPrefQualification1, setPrefQualification2;
    public static int setPrefCountryId, setPrefInterestId, setPrefQualification1Id, setPrefQualification2Id, setPrefTestScoreId;
    public static float setPrefQualification1Marks;
    public static String setPrefPassportDetails;
    public static boolean setPrefPassportShareLater;
    public static String setPrefPassCode;
    public static boolean setPrefRememberPassCode;

    /**
     * After loadSavedDetails the four summary counters and cmId read -1 when no value was stored,
     * but clearSavedDetails sets them to 0 and saves that, so a cleared session loads 0 rather
     * than -1.
     */
    public static int userId = 0, primaryUserId = 0, summaryStudents, summaryApplications, summaryEarned, summaryPotential, cmId;
    public static String userType, userGroup, primaryUserType, primaryUserGroup, uType, userName, lastLogin, profilePicture, myReferralCode, myReferralUrl, cmName, cmMobile, cmProfilePic;
    public static boolean isPrimaryLogin = false, notificationOn = true;

    /**
     * orgId, orgType, both tokens and initialActivity are persisted too; clearSavedDetails sets
     * initialActivity to "Login" before saving.
     */
    public static int orgId = 0;
    public static String orgType, accessToken, refreshToken, initialActivity;

    /**
     * The X-Api-Key header value sent with every request.
     */
    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * Cached server responses and lists; none of the fields from here to attachedFiles are written
     * to SharedPreferences, so they are empty again in each new process until reloaded.
     */
    public static ModelUserInfoResponse userInfo;
    public static ModelUploadedDocumentsResponse uploadedDocuments;
    public static ModelCanAddApplicationsResponse canAddApplications;
    public static List<ModelLoginCountriesDataRecordInfo> loginCountries, loginCountriesSecond, loginCountriesThird;

    public static List<ModelSP1CollegeCountriesDataRecordInfo> collegeCountries;
    public static List<ModelSP2InterestsDataRecordInfo> interests;
    public static List<ModelSP3EducationDataRecordInfo> educationData;
    public static List<ModelSP5ETSDataRecordInfo> etsData;

    public static List<ModelDashStuRecommendedProgramsRecordsInfo> recommendedPrograms;
    public static List<ModelDashStuUniRecordsInfo> dashUniversities;
    public static List<ModelDashStuTopPrefCountriesRecordsInfo> topPrefCountries;
    public static List<ModelDashScoutSSInfo> scoutSsInfos;
    public static List<ModelNewApplicationProgramRecordInfo> newApplicationPrograms;
    public static List<ModelApplicationStaffRecordInfo> applicationStaff;
    public static List<ModelApplicationTimelineRecordInfo> applicationTimeline;
    public static List<ModelApplicationConversationsRecordInfo> applicationConversations;
    public static List<ModelApplicationTransactionsRecordInfo> applicationTransactions;

    public static String selectedRole;

    public static String searchTerm;

    public static ModelDashStuRecommendedProgramsRecordsInfo selectedProgram;

    public static BodyNewApplicationAdded newApplicationBody;

    public static String documentCategory;
    public static boolean unusedFlagC, unusedFlagD, unusedFlagX;

    public static boolean exploreProgramsRequested;

    /**
     * Files attached by the user; kept only in memory.
     */
    public static List<File> attachedFiles;

    /**
     * Persisted as JSON in "savedLists" and replaced with an empty list by clearSavedDetails.
     */
    public static List<String> etsWidgetsList;

    public static List<EtsDetailsItem> etsDetails;

    /**
     * Persisted as JSON in "savedLists"; clearSavedDetails does not reset it, so its saveDetails
     * call writes the current list back.
     */
    public static List<ModelDashStuRecommendedProgramsRecordsInfo> favouriteProgramsList;

    /**
     * Parses dateString with the oldFormat pattern and reprints it with format, both in the device
     * locale; a null input returns "N/A" and an input that fails to parse returns null.
     */
    public static String formatDate(String oldFormat, String format, String dateString) {
        if (dateString == null) return "N/A";
        DateFormat oldDateFormat = new SimpleDateFormat(oldFormat, Locale.getDefault());
        DateFormat newDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date date;
        // Starts as null and is only assigned on a successful parse, which is why a ParseException
        // leaves the method returning null.
        String newDateStr = null;
        try {
            date = oldDateFormat.parse(dateString);
            if (date != null) {
                newDateStr = newDateFormat.format(date);
            } else
                newDateStr = "N/A";
        } catch (ParseException e) {
            // A parse failure is only printed; callers must handle the null result themselves.
            e.printStackTrace();
        }
        return newDateStr;
    }

    /**
     * Builds a non-cancelable dialog whose icon is chosen by name; any icon string outside the
     * seven cases, or null, gives a dialog with no icon.
     */
    public static void showAlertDialog(Activity activity, String icon, String title, String message, String positiveButton, String negativeButton, Callable someAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        if (icon != null) {
            switch (icon) {
                case "success":
                    builder.setIcon(R.drawable.ic_success_alert_dialog);
                    break;
                case "warning":
                    builder.setIcon(R.drawable.ic_warning_alert_dialog);
                    break;
                case "error":
                    builder.setIcon(R.drawable.ic_error_alert_dialog);
                    break;
                case "info":
                    builder.setIcon(R.drawable.ic_info_alert_dialog);
                    break;
                case "camera":
                    builder.setIcon(R.drawable.ic_camera_alert_dialog);
                    break;
                case "location":
                    builder.setIcon(R.drawable.ic_location_alert_dialog);
                    break;
                case "storage":
                    builder.setIcon(R.drawable.ic_storage_alert_dialog);
                    break;
            }
        }
        // A null title leaves the dialog without a title row, while the message is always set.
        if (title != null)
            builder.setTitle(title);
        builder.setMessage(message);

        // With cancelable false the back key and outside taps cannot close the dialog, so a button
        // is the only way out.
        builder.setCancelable(false);

        builder.setPositiveButton(positiveButton, null); // You can add a click listener here

        builder.setNegativeButton(negativeButton, null); // You can add a click listener here

        AlertDialog dialog = builder.create();
        // The dialog, someAction and the activity are passed to DialogShowListener, which runs
        // once the dialog is on screen and its buttons exist.
        dialog.setOnShowListener(new DialogShowListener(dialog, someAction, activity));

        dialog.show();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a coarse relative phrase, checking units from
     * years down to minutes and returning the first one that is at least 1.
     */
    public static String timeAgo(String date) {
        String format = "yyyy-MM-dd HH:mm:ss";

        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            long time = Objects.requireNonNull(dateFormat.parse(date)).getTime();
            long now = System.currentTimeMillis();
            // Each unit is integer-divided from the one before, so partial units are dropped; for
            // example 45 days gives 6 weeks and 1 month, and months win, giving "1 months ago".
            long diff = now - time;
            long diffSeconds = diff / 1000;
            long diffMinutes = diffSeconds / 60;
            long diffHours = diffMinutes / 60;
            long diffDays = diffHours / 24;
            long diffWeeks = diffDays / 7;
            // A month counts as 30 days and a year as 365: 400 days gives diffYears 1 and so "1
            // years ago", while 364 days gives "12 months ago".
            long diffMonths = diffDays / 30; // Approximate for simplicity
            long diffYears = diffDays / 365; // Approximate for simplicity

            // A timestamp in the future gives a negative diff, every unit stays at 0 or below, and
            // the result is "just now".
            if (diffYears > 0)
                return diffYears + " years ago";
            else if (diffMonths > 0)
                return diffMonths + " months ago";
            else if (diffWeeks > 0)
                return diffWeeks + " weeks ago";
            else if (diffDays > 0)
                return diffDays + " days ago";
            else if (diffHours > 0)
                return diffHours + " hours ago";
            else if (diffMinutes > 0)
                return diffMinutes + " minutes ago";
            else
                return "just now";
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null when the string cannot be parsed, including a null date, because
            // Objects.requireNonNull and parse both throw into this catch.
            return null;
        }
    }

    /**
     * On API 30 and above the check is the all-files-access grant, not the runtime read/write
     * permissions, which are used only on older versions.
     */
    public static boolean hasStoragePermission(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        } else {
            int readCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Below API 30 both read and write must be granted; either one alone returns false.
            return readCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Checks only the READ_EXTERNAL_STORAGE runtime grant, whatever the API level.
     */
    public static boolean hasReadStoragePermission(AppCompatActivity activity) {
        int readCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        return readCheck == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Shows a centered long toast with a custom layout chosen by type, which must be one of
     * "response", "success", "info", "warning" or "error"; each of those layouts has to contain
     * the tvCustomToast text view.
     */
    public static void showToast(Activity activity, String type, String message) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Starts as null and is only set by a matching case, so the type string decides
            // whether there is a view to fill.
            View layout = null;
            switch (type) {
                case "response":
                    layout = layoutInflater.inflate(R.layout.custom_toast, null);
                    break;

                case "success":
                    layout = layoutInflater.inflate(R.layout.custom_toast_success, null);
                    break;

                case "info":
                    layout = layoutInflater.inflate(R.layout.custom_toast_info, null);
                    break;

                case "warning":
                    layout = layoutInflater.inflate(R.layout.custom_toast_warning, null);
                    break;

                case "error":
                    layout = layoutInflater.inflate(R.layout.custom_toast_error, null);
                    break;
            }
            TextView tvCustomToast = layout.findViewById(R.id.tvCustomToast);
            tvCustomToast.setText(message);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            // A custom view is set on the Toast, so the message text comes from tvCustomToast
            // rather than from Toast.makeText.
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * The messages of ApiResponses: the same custom toast as showToast.
     */
    public static void showSnackBarOrToast(Activity activity, String type, String message) {
        // Passes type and message through unchanged, so it accepts the same type keys as
        // showToast.
        showToast(activity, type, message);
    }

    /*
     * stores all details in shared preferences; skipped when the in-memory access token
     * is gone while a stored one still exists
     * */
    public static void saveDetails(Activity activity) {

        // The editor and the reader both open the same "savedDetails" file; the reader is used
        // only to see whether a token is already stored.
        SharedPreferences.Editor savedDetails = activity.getSharedPreferences("savedDetails", Context.MODE_PRIVATE).edit();
        SharedPreferences savedDetailsTest = activity.getSharedPreferences("savedDetails", Context.MODE_PRIVATE);
        // Writes when a session is in memory, or when nothing is stored yet; if memory has no
        // token but the file does, nothing is written, so statics not yet filled by
        // loadSavedDetails cannot overwrite a stored session with nulls and zeros.
        if (accessToken != null || savedDetailsTest.getString("accessToken", null) == null) {
            savedDetails.putString("loginCountryFlag", loginCountryFlag);
            savedDetails.putString("loginCountryCode", loginCountryCode);
            savedDetails.putString("loginPhoneNumber", loginPhoneNumber);
            savedDetails.putString("loginOtp", loginOtp);
            savedDetails.putInt("leadId", leadId);
            savedDetails.putInt("studentId", studentId);
            savedDetails.putBoolean("hasProfile", hasProfile);
            savedDetails.putBoolean("hasPassCodeSet", hasPassCodeSet);
            savedDetails.putString("welcomeFirstName", welcomeFirstName);
            savedDetails.putString("welcomeLastName", welcomeLastName);
            savedDetails.putString("welcomeEmail", welcomeEmail);
            savedDetails.putString("welcomeDob", welcomeDob);
            savedDetails.putString("welcomeCountry", welcomeCountry);
            savedDetails.putString("welcomeState", welcomeState);
            savedDetails.putString("welcomeCity", welcomeCity);
            savedDetails.putString("welcomeGender", welcomeGender);
            savedDetails.putString("welcomeReferralCode", welcomeReferralCode);
            savedDetails.putInt("welcomeCountryId", welcomeCountryId);
            savedDetails.putInt("welcomeStateId", welcomeStateId);
            savedDetails.putInt("welcomeCityId", welcomeCityId);
            savedDetails.putString("tokenToRegisterDevice", tokenToRegisterDevice);

            savedDetails.putString("setPrefCountry", setPrefCountry);
            savedDetails.putInt("setPrefCountryId", setPrefCountryId);
            savedDetails.putString("setPrefInterest", setPrefInterest);
            savedDetails.putInt("setPrefInterestId", setPrefInterestId);
            savedDetails.putString("setPrefQualification1", setPrefQualification1);
            savedDetails.putInt("setPrefQualification1Id", setPrefQualification1Id);
            savedDetails.putFloat("setPrefQualification1Marks", setPrefQualification1Marks);
            savedDetails.putString("setPrefQualification2", setPrefQualification2);
            savedDetails.putInt("setPrefQualification2Id", setPrefQualification2Id);
            savedDetails.putInt("setPrefTestScoreId", setPrefTestScoreId);
            savedDetails.putString("setPrefPassportDetails", setPrefPassportDetails);
            savedDetails.putBoolean("setPrefPassportShareLater", setPrefPassportShareLater);
            savedDetails.putString("setPrefPassCode", setPrefPassCode);
            savedDetails.putBoolean("setPrefRememberPassCode", setPrefRememberPassCode);

            savedDetails.putInt("userId", userId);
            savedDetails.putString("userType", userType);
            savedDetails.putString("userGroup", userGroup);
            savedDetails.putInt("primaryUserId", primaryUserId);
            savedDetails.putString("primaryUserType", primaryUserType);
            savedDetails.putString("primaryUserGroup", primaryUserGroup);
            savedDetails.putString("uType", uType);
            savedDetails.putString("userName", userName);
            savedDetails.putString("lastLogin", lastLogin);
            savedDetails.putString("profilePicture", profilePicture);
            savedDetails.putBoolean("isPrimaryLogin", isPrimaryLogin);
            savedDetails.putInt("orgId", orgId);
            savedDetails.putString("orgType", orgType);
            savedDetails.putString("accessToken", accessToken);
            savedDetails.putString("refreshToken", refreshToken);
            savedDetails.putString("initialActivity", initialActivity);

            // The two lists go into their own "savedLists" file as JSON text, which
            // loadSavedDetails decodes with matching TypeToken types.
            SharedPreferences.Editor savedLists = activity.getSharedPreferences("savedLists", Context.MODE_PRIVATE).edit();
            Gson gson = new Gson();
            savedLists.putString("etsWidgetsList", gson.toJson(etsWidgetsList));
            savedLists.putString("favouriteProgramsList", gson.toJson(favouriteProgramsList));
            savedLists.apply();

            savedDetails.putString("selectedRole", selectedRole);
            savedDetails.putString("myReferralCode", myReferralCode);
            savedDetails.putString("myReferralUrl", myReferralUrl);
            savedDetails.putInt("summaryStudents", summaryStudents);
            savedDetails.putInt("summaryApplications", summaryApplications);
            savedDetails.putInt("summaryEarned", summaryEarned);
            savedDetails.putInt("summaryPotential", summaryPotential);
            savedDetails.putInt("cmId", cmId);
            savedDetails.putString("cmName", cmName);
            savedDetails.putString("cmMobile", cmMobile);
            savedDetails.putString("cmProfilePic", cmProfilePic);
            savedDetails.putBoolean("notificationOn", notificationOn);

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read in this process straight after sees the new values.
            savedDetails.apply();
        }

    }

    /*
     * loads all saved details from shared preferences
     * */
    public static void loadSavedDetails(Activity activity) {
        // Most keys use the current static as their default, so a key that is missing from the
        // file leaves the in-memory value as it was.
        SharedPreferences savedDetails = activity.getSharedPreferences("savedDetails", Context.MODE_PRIVATE);
        loginCountryFlag = savedDetails.getString("loginCountryFlag", loginCountryFlag);
        loginCountryCode = savedDetails.getString("loginCountryCode", loginCountryCode);
        loginPhoneNumber = savedDetails.getString("loginPhoneNumber", loginPhoneNumber);
        loginOtp = savedDetails.getString("loginOtp", loginOtp);
        leadId = savedDetails.getInt("leadId", leadId);
        studentId = savedDetails.getInt("studentId", studentId);
        hasProfile = savedDetails.getBoolean("hasProfile", hasProfile);
        hasPassCodeSet = savedDetails.getBoolean("hasPassCodeSet", hasPassCodeSet);
        welcomeFirstName = savedDetails.getString("welcomeFirstName", welcomeFirstName);
        welcomeLastName = savedDetails.getString("welcomeLastName", welcomeLastName);
        welcomeEmail = savedDetails.getString("welcomeEmail", welcomeEmail);
        welcomeDob = savedDetails.getString("welcomeDob", welcomeDob);
        welcomeCountry = savedDetails.getString("welcomeCountry", welcomeCountry);
        welcomeState = savedDetails.getString("welcomeState", welcomeState);
        welcomeCity = savedDetails.getString("welcomeCity", welcomeCity);
        welcomeGender = savedDetails.getString("welcomeGender", welcomeGender);
        welcomeReferralCode = savedDetails.getString("welcomeReferralCode", welcomeReferralCode);
        welcomeCountryId = savedDetails.getInt("welcomeCountryId", welcomeCountryId);
        welcomeStateId = savedDetails.getInt("welcomeStateId", welcomeStateId);
        welcomeCityId = savedDetails.getInt("welcomeCityId", welcomeCityId);
        tokenToRegisterDevice = savedDetails.getString("tokenToRegisterDevice", tokenToRegisterDevice);

        setPrefCountry = savedDetails.getString("setPrefCountry", setPrefCountry);
        setPrefCountryId = savedDetails.getInt("setPrefCountryId", setPrefCountryId);
        setPrefInterest = savedDetails.getString("setPrefInterest", setPrefInterest);
        setPrefInterestId = savedDetails.getInt("setPrefInterestId", setPrefInterestId);
        setPrefQualification1 = savedDetails.getString("setPrefQualification1", setPrefQualification1);
        setPrefQualification1Id = savedDetails.getInt("setPrefQualification1Id", setPrefQualification1Id);
        setPrefQualification1Marks = savedDetails.getFloat("setPrefQualification1Marks", setPrefQualification1Marks);
        setPrefQualification2 = savedDetails.getString("setPrefQualification2", setPrefQualification2);
        setPrefQualification2Id = savedDetails.getInt("setPrefQualification2Id", setPrefQualification2Id);
        setPrefTestScoreId = savedDetails.getInt("setPrefTestScoreId", setPrefTestScoreId);
        setPrefPassportDetails = savedDetails.getString("setPrefPassportDetails", setPrefPassportDetails);
        setPrefPassportShareLater = savedDetails.getBoolean("setPrefPassportShareLater", setPrefPassportShareLater);
        setPrefPassCode = savedDetails.getString("setPrefPassCode", setPrefPassCode);
        setPrefRememberPassCode = savedDetails.getBoolean("setPrefRememberPassCode", setPrefRememberPassCode);

        userId = savedDetails.getInt("userId", userId);
        userType = savedDetails.getString("userType", userType);
        userGroup = savedDetails.getString("userGroup", userGroup);
        primaryUserId = savedDetails.getInt("primaryUserId", primaryUserId);
        primaryUserType = savedDetails.getString("primaryUserType", primaryUserType);
        primaryUserGroup = savedDetails.getString("primaryUserGroup", primaryUserGroup);
        uType = savedDetails.getString("uType", uType);
        userName = savedDetails.getString("userName", userName);
        lastLogin = savedDetails.getString("lastLogin", lastLogin);
        profilePicture = savedDetails.getString("profilePicture", profilePicture);
        isPrimaryLogin = savedDetails.getBoolean("isPrimaryLogin", isPrimaryLogin);
        orgId = savedDetails.getInt("orgId", orgId);
        orgType = savedDetails.getString("orgType", orgType);
        accessToken = savedDetails.getString("accessToken", accessToken);
        refreshToken = savedDetails.getString("refreshToken", refreshToken);
        initialActivity = savedDetails.getString("initialActivity", initialActivity);

        SharedPreferences savedLists = activity.getSharedPreferences("savedLists", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        Type listType = null;

        // A list is replaced only when its JSON key exists; otherwise the in-memory list is kept.
        if (savedLists.getString("etsWidgetsList", null) != null) {
            listType = new TypeToken<List<String>>() {
            }.getType();
            etsWidgetsList = gson.fromJson(savedLists.getString("etsWidgetsList", null), listType);
        }
        if (savedLists.getString("favouriteProgramsList", null) != null) {
            listType = new TypeToken<List<ModelDashStuRecommendedProgramsRecordsInfo>>() {
            }.getType();
            favouriteProgramsList = gson.fromJson(savedLists.getString("favouriteProgramsList", null), listType);
        }

        // Unlike the fields above, these defaults are constants, so a missing key resets the
        // field: selectedRole becomes "student", the counters and cmId become -1 and
        // notificationOn becomes true.
        selectedRole = savedDetails.getString("selectedRole", "student");
        myReferralCode = savedDetails.getString("myReferralCode", myReferralCode);
        myReferralUrl = savedDetails.getString("myReferralUrl", myReferralUrl);
        summaryStudents = savedDetails.getInt("summaryStudents", -1);
        summaryApplications = savedDetails.getInt("summaryApplications", -1);
        summaryEarned = savedDetails.getInt("summaryEarned", -1);
        summaryPotential = savedDetails.getInt("summaryPotential", -1);
        cmId = savedDetails.getInt("cmId", -1);
        cmName = savedDetails.getString("cmName", null);
        cmMobile = savedDetails.getString("cmMobile", null);
        cmProfilePic = savedDetails.getString("cmProfilePic", null);
        notificationOn = savedDetails.getBoolean("notificationOn", true);
    }

    /*
     * clears all saved details and resets them to their defaults
     * */
    public static void clearSavedDetails(Activity activity) {
        // Clears all three preference files, including "savedObjects", before the statics are
        // reset.
        SharedPreferences.Editor savedDetails = activity.getSharedPreferences("savedDetails", Context.MODE_PRIVATE).edit();
        savedDetails.clear();
        savedDetails.apply();

        SharedPreferences.Editor savedObject = activity.getSharedPreferences("savedObjects", Context.MODE_PRIVATE).edit();
        savedObject.clear();
        savedObject.apply();

        SharedPreferences.Editor savedLists = activity.getSharedPreferences("savedLists", Context.MODE_PRIVATE).edit();
        savedLists.clear();
        savedLists.apply();

        loginCountryFlag = null;
        loginCountryCode = null;
        loginPhoneNumber = null;
        loginOtp = null;
        leadId = 0;
        studentId = 0;
        hasProfile = false;
        hasPassCodeSet = false;
        welcomeFirstName = null;
        welcomeLastName = null;
        welcomeEmail = null;
        welcomeDob = null;
        welcomeCountry = null;
        welcomeState = null;
        welcomeCity = null;
        welcomeGender = null;
        welcomeReferralCode = null;
        welcomeCountryId = 0;
        welcomeStateId = 0;
        welcomeCityId = 0;
        tokenToRegisterDevice = null;

        setPrefCountry = null;
        setPrefCountryId = 0;
        setPrefInterest = null;
        setPrefInterestId = 0;
        setPrefQualification1 = null;
        setPrefQualification1Id = 0;
        setPrefQualification1Marks = 0;
        setPrefQualification2 = null;
        setPrefQualification2Id = 0;
        setPrefTestScoreId = 0;
        setPrefPassportDetails = null;
        setPrefPassportShareLater = false;
        setPrefPassCode = null;
        setPrefRememberPassCode = false;

        userId = 0;
        userType = null;
        userGroup = null;
        primaryUserId = 0;
        primaryUserType = null;
        primaryUserGroup = null;
        uType = null;
        userName = null;
        lastLogin = null;
        profilePicture = null;
        isPrimaryLogin = false;
        orgId = 0;
        orgType = null;
        // With the token null and the stored token already cleared in memory by the apply above,
        // the guard in saveDetails passes and the reset values below are written.
        accessToken = null;
        refreshToken = null;
        initialActivity = null;
        userInfo = null;
        canAddApplications = null;
        // Set to an empty list rather than null, so saveDetails stores "[]" for it.
        etsWidgetsList = new ArrayList<>();

        selectedRole = null;
        myReferralCode = null;
        myReferralUrl = null;
        summaryStudents = 0;
        summaryApplications = 0;
        summaryEarned = 0;
        summaryPotential = 0;
        cmId = 0;
        cmName = null;
        cmMobile = null;
        cmProfilePic = null;
        notificationOn = true;
        // Overrides the null set a few lines earlier, so the saved state points the next launch at
        // the Login screen.
        initialActivity = "Login";

        // Writes the reset statics back to "savedDetails" and "savedLists", then calls
        // ApiResponses.loginCountries with the same activity.
        saveDetails(activity);
        ApiResponses.loginCountries(activity);

    }

    /**
     * Opens a meeting link in a matching installed app when its host contains one of three known
     * meeting domains, otherwise with a plain ACTION_VIEW intent.
     */
    public static void openMeetingLink(Activity activity, String meetingLink) {
        Uri uri = Uri.parse(meetingLink);
        // A link with no host, such as a bare word, gets no intent at all and the call does
        // nothing.
        if (uri.getHost() != null) {
            String host = uri.getHost();
            Intent intent;
            if (host.contains("teams.microsoft.com")) {
                // getLaunchIntentForPackage returns null when that app is not installed, which
                // sends the link down the ACTION_VIEW branch below.
                intent = activity.getPackageManager().getLaunchIntentForPackage("com.microsoft.teams");
            } else if (host.contains("zoom.us")) {
                intent = activity.getPackageManager().getLaunchIntentForPackage("us.zoom.videomeetings");
            } else if (host.contains("meet.google.com")) {
                intent = activity.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.tachyon");
            } else
                intent = null;
            if (intent != null) {
                // The link is set as data on the app's launch intent so the app can open the
                // meeting itself.
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    /**
     * Shows a sheet asking whether to leave the application form; Proceed finishes the calling
     * activity and Cancel dismisses the sheet.
     */
    public static void showDiscardApplicationSheet(Activity activity) {
        View contactView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_discard_application, null, false);
        // When a sheet already exists the reference is set to null and the method calls itself
        // once, so the sheet is always rebuilt with the current activity's listeners; the
        // recursion goes at most one level deep.
        if (discardApplicationSheet == null) {
            discardApplicationSheet = new BottomSheetDialog(activity, R.style.BottomSheet2);
            discardApplicationSheet.setContentView(contactView);
            discardApplicationSheet.setCancelable(true);

            TextView tvBsDaProceed = discardApplicationSheet.findViewById(R.id.tvBsDa_proceed);
            TextView tvBsDaCancel = discardApplicationSheet.findViewById(R.id.tvBsDa_cancel);
            tvBsDaProceed.setOnClickListener(view -> activity.finish());
            tvBsDaCancel.setOnClickListener(view -> discardApplicationSheet.dismiss());
            discardApplicationSheet.show();
        } else {
            discardApplicationSheet = null;
            showDiscardApplicationSheet(activity);
        }
    }

    /**
     * Shows the choice of OTP channel; each icon gets its own listener built with the Login
     * activity, country code and phone number passed in here.
     */
    public static void showOtpMethodSheet(Login activity, String countryCode, String phoneNumber) {
        View contactView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_otp_method, null, false);
        // The same drop-and-rebuild step as the discard sheet, so listeners never keep a previous
        // call's phone number.
        if (otpMethodSheet == null) {
            otpMethodSheet = new BottomSheetDialog(activity, R.style.BottomSheet2);
            otpMethodSheet.setContentView(contactView);
            otpMethodSheet.setCancelable(true);

            ImageView bsLoginWhatsapp = otpMethodSheet.findViewById(R.id.bsLogin_whatsapp);
            ImageView bsLoginSms = otpMethodSheet.findViewById(R.id.bsLogin_sms);
            bsLoginWhatsapp.setOnClickListener(new WhatsAppOtpClickListener(activity, countryCode, phoneNumber));
            bsLoginSms.setOnClickListener(new SmsOtpClickListener(activity, countryCode, phoneNumber));


            otpMethodSheet.show();
        } else {
            otpMethodSheet = null;
            showOtpMethodSheet(activity, countryCode, phoneNumber);
        }
    }

    /**
     * Shows the staff contact sheet; it reads canAddApplications.getData().getStaffInfo(), so
     * canAddApplications must be loaded first, and clearSavedDetails sets it back to null.
     */
    public static void showQuotaExceededSheet(Activity activity) {
        View contactView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_quota_exceeded, null, false);
        if (quotaExceededSheet == null) {
            quotaExceededSheet = new BottomSheetDialog(activity, R.style.BottomSheet2);
            quotaExceededSheet.setContentView(contactView);
            quotaExceededSheet.setCancelable(true);

            TextView tvBsQuotaRole = quotaExceededSheet.findViewById(R.id.tvBsQuota_role);
            CircleImageView civBsQuota = quotaExceededSheet.findViewById(R.id.civBsQuota);
            TextView tvBsQuotaName = quotaExceededSheet.findViewById(R.id.tvBsQuota_name);
            TextView tvBsQuotaLater = quotaExceededSheet.findViewById(R.id.tvBsQuota_later);
            TextView tvBsQuotaCall = quotaExceededSheet.findViewById(R.id.tvBsQuota_call);

            tvBsQuotaRole.setText("Please connect with your " + canAddApplications.getData().getStaffInfo().getRole() + " for further assistance.");
            // Picasso loads the staff picture in the background; on a load error the image view
            // shows the test_image drawable instead.
            Picasso.get().load(canAddApplications.getData().getStaffInfo().getProfilePicture())
                    .into(civBsQuota, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            civBsQuota.setImageResource(R.drawable.test_image);
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
            tvBsQuotaName.setText(canAddApplications.getData().getStaffInfo().getName());

            tvBsQuotaLater.setOnClickListener(view -> quotaExceededSheet.dismiss());
            tvBsQuotaCall.setOnClickListener(view -> {
                // Spaces are removed before dialing, so a stored "12 34 56" is dialed as "123456".
                String mobile = canAddApplications.getData().getStaffInfo().getMobile().replace(" ", "");
                dialPhone(activity, mobile);
            });
            quotaExceededSheet.show();
        } else {
            quotaExceededSheet = null;
            showQuotaExceededSheet(activity);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installs this Application as the handler for exceptions that no thread catches, so every
        // crash goes through uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /*
     * reports the crash to Crashlytics and opens the error screen
     * */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Records the throwable with Crashlytics, starts ErrorHandlerActivity in a new task and
        // then ends the process.
        FirebaseCrashlytics.getInstance().recordException(throwable);
        Intent intent = new Intent(getApplicationContext(), ErrorHandlerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Exiting ends the process so the crashed state is not carried on; the error screen starts
        // again in a fresh process.
        System.exit(0);
    }

    /**
     * Creates a new spinner dialog, replacing any earlier reference, and starts a background
     * thread with a GenericRunnable given the activity and duration.
     */
    public static void showProgressDialog(int duration, Activity activity, String msg) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The dialog is made non-cancelable after show; the flag still applies to later back
        // presses and outside taps.
        progressDialog.setCancelable(false);
        new Thread(new GenericRunnable(activity, duration)).start();
    }

    /**
     * Does nothing when no dialog has been shown or it is already hidden.
     */
    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // IllegalArgumentException is what dismiss throws when the dialog's window is no
                // longer attached, for example after its activity has gone; it is logged and
                // ignored.
                Log.e("Error", "Exception Blocked");
            }
        }
    }

    /**
     * Writes the QR image into the shared Images collection; the drawable must be a BitmapDrawable
     * for the cast to succeed.
     */
    public static void saveQrToGallery(IeltsTestBooking activity, Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "CalmenexStudyPortal_QrCode.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = activity.getContentResolver();
        // Inserting the row first gives the content URI that the JPEG bytes are then streamed
        // into.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the output stream even when compress fails.
        try (OutputStream fos = resolver.openOutputStream(uri)) {
            // Quality 100 keeps the most detail the JPEG encoder allows for the QR pattern.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            activity.sendBroadcast(mediaScanIntent);
            Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
            showToast(activity, "success", "QR Saved To Gallery");
        } catch (IOException e) {
            // Only an IOException from opening or writing the stream is reported here, as an error
            // toast.
            showToast(activity, "error", "Failed to Save QR");
        }
    }

    /**
     * Fetches the Firebase messaging token asynchronously; on success it goes to
     * ApiResponses.welcomeRegisterDeviceWithFirebaseToken, on failure the stack trace is only
     * logged.
     */
    public static void registerDeviceForPush(Activity activity) {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    ApiResponses.welcomeRegisterDeviceWithFirebaseToken(activity, token);
                })
                .addOnFailureListener(e -> Log.e("Log Exception", Arrays.toString(e.getStackTrace())));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed.
     */
    public static void dialPhone(Activity activity, String number) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + number));
        activity.startActivity(callIntent);
    }

    /**
     * Opens the system share chooser with the text and a fixed subject; if starting it throws, the
     * exception message is shown in a "response" toast.
     */
    public static void shareText(Activity activity, String link) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Calmenex Community");
            i.putExtra(Intent.EXTRA_TEXT, link);
            activity.startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
            showToast(activity, "response", e.getMessage());
        }
    }

    /**
     * darkTheme true adds LIGHT_STATUS_BAR, which draws dark status bar icons, and false removes
     * it; OR and AND-NOT leave the other visibility flags as they were.
     */
    public static void setLightStatusBar(Activity activity, boolean darkTheme) {
        if (darkTheme)
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        else
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    activity.getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
    }

    /**
     * Vibrates for 100 milliseconds, the same pulse saveQrToGallery uses on success.
     */
    public static void vibrate2(Activity activity) {
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }
}
