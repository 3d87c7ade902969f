/*
 * Shows the signed-in user's profile from static AppEngine fields and lets the user change the
 * picture, switch role, open related screens or log out. A new picture goes through three steps:
 * the picture button opens a content picker through imagePickerLauncher, the chosen URI goes to
 * the crop screen with request code 203, and onActivityResult stores the cropped path in imagePath
 * and calls uploadProfilePicture. UploadResponseCallback handles the upload's reply.
 * refreshProfile fills the profile views and runs again on each resume, while an InternetReceiver
 * shows and hides a ConnectivityMonitor.
 */
package com.calmenex.stu.activities;

import androidx.activity.result.contract.ActivityResultContracts;
import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelUploadProfilePictureResponse;
import com.calmenex.stu.module_set_preferences.SetPreferences2;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import connectivity.ConnectivityMonitor;

public class MyProfile extends androidx.appcompat.app.AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public static final int PERMISSION_CODE = 0;
    /**
     * Requests storage read permission; StoragePermissionResultCallback receives the grant or
     * refusal.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Opens the system content picker; its callback hands the chosen image to the crop screen.
     */
    public final androidx.activity.result.ActivityResultLauncher imagePickerLauncher;
    /**
     * Reopens the image picker when the activity it started returns RESULT_OK (-1).
     */
    public final androidx.activity.result.ActivityResultLauncher settingsLauncher;

    public CircleImageView profileImageView;
    public FloatingActionButton editPictureButton;
    public ProgressBar progressBar;
    public TextView nameText;
    public TextView roleText;
    public TextView studentIdLabel;
    public TextView studentIdText;
    public TextView emailText, contactText, dobText;
    public Button switchAccountButton;

    public Uri imageUri;
    /**
     * Set only from a successful crop result. uploadProfilePicture builds its File from this path,
     * so an upload must follow a crop that succeeded.
     */
    public String imagePath = null;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Set by a disconnect, so that a later connect dismisses the monitor only after it has been
     * shown.
     */
    public boolean wasDisconnected = false;
    public InternetReceiver internetReceiver;

    /**
     * All three launchers are registered while the activity is constructed. The Activity Result
     * API requires registration before the activity reaches STARTED, and registering later, for
     * example inside a click handler, would throw.
     */
    public MyProfile() {
        this.permissionLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.RequestPermission(), new StoragePermissionResultCallback(this, 0));
        this.settingsLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves the picker
                // closed.
                if (((androidx.activity.result.ActivityResult) obj).getResultCode() == -1) {
                    int permissionCode = MyProfile.PERMISSION_CODE;
                    MyProfile.this.pickImage();
                }
            }
        });
        this.imagePickerLauncher = (androidx.activity.result.ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                // On cancel nothing happens here, but the progress bar shown by pickImage stays
                // visible until refreshProfile, run again by onResume, loads the picture.
                if (result.getResultCode() == -1) {
                    MyProfile myProfile = MyProfile.this;
                    Intent intent = result.getData();
                    // A RESULT_OK with no data intent carries no image URI, so the user sees an
                    // error and the crop screen is not started.
                    if (intent == null) {
                        AppEngine.showToast(myProfile, "error", "An error occurred while processing the image.");
                    } else {
                        Uri data = intent.getData();
                        com.theartofdev.edmodo.cropper.CropImageOptions options = new com.theartofdev.edmodo.cropper.CropImageOptions();
                        options.guidelines = CropImageView.Guidelines.ON;
                        options.z = false;
                        options.D = 1;
                        options.E = 1;
                        options.C = true;
                        options.O = 2;
                        options.P = 2;
                        options.a();
                        options.a();
                        // The crop screen is started with the legacy startActivityForResult and
                        // request code 203, so its result arrives in onActivityResult rather than
                        // in a launcher callback.
                        Intent intent2 = new Intent();
                        intent2.setClass(myProfile, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", data);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        myProfile.startActivityForResult(intent2, 203);
                    }
                }
            }
        });
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is set before the receiver is registered, so broadcasts reach this activity
        // from the start; onDestroy unregisters it.
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_my_profile);
        AppEngine.setLightStatusBar(this, true);
        // Runs before refreshProfile, so whatever it restores into AppEngine is in place when the
        // views are filled.
        AppEngine.loadSavedDetails(MyProfile.this);
        profileImageView = findViewById(R.id.civMyProfile);
        progressBar = findViewById(R.id.pbMp_civ);
        editPictureButton = findViewById(R.id.fabMyProfile_changePic);
        nameText = findViewById(R.id.tvMyProfile);
        roleText = findViewById(R.id.tvMyProfile_role);
        studentIdLabel = findViewById(R.id.tvMyProfile_studentIdText);
        studentIdText = findViewById(R.id.tvMyProfile_studentId);
        contactText = findViewById(R.id.tvMyProfile_contact);
        emailText = findViewById(R.id.tvMyProfile_email);
        dobText = findViewById(R.id.tvMyProfile_dob);
        switchAccountButton = findViewById(R.id.btnSwitchAccount);
        // Fills the views once here; onResume calls it again, so on first launch it runs twice.
        refreshProfile();

        findViewById(R.id.fabBackMyProfile).setOnClickListener(v -> finish());

        findViewById(R.id.fabSetting).setOnClickListener(v -> {
            Intent intent = new Intent(MyProfile.this, MySettings.class);
            startActivity(intent);
        });

        // With permission already held the picker opens at once; otherwise
        // StoragePermissionResultCallback handles the request result.
        editPictureButton.setOnClickListener(v -> {
            if (AppEngine.hasStoragePermission(MyProfile.this)) {
                pickImage();
            } else {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });

        // Flips AppEngine.selectedRole: student becomes scout, and any other value becomes
        // student.
        switchAccountButton.setOnClickListener(v -> {
            if (AppEngine.selectedRole.equals("student")) {
                AppEngine.selectedRole = "scout";
            } else {
                AppEngine.selectedRole = "student";
            }

            Intent intent = new Intent(MyProfile.this, MainActivity.class);
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
            // including this one, are removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        findViewById(R.id.tvBasicInformation).setOnClickListener(v -> startActivity(new Intent(MyProfile.this, BasicInformation.class)));
        findViewById(R.id.tvBankDetails).setOnClickListener(v -> startActivity(new Intent(MyProfile.this, BankDetails.class)));
        findViewById(R.id.tvMyDocuments_nav).setOnClickListener(v -> {
            // The documents screen is reused here with the title extra My Documents.
            Intent intent = new Intent(this, UploadDocuments.class);
            intent.putExtra("title","My Documents");
            startActivity(intent);
        });
        findViewById(R.id.tvMyPreferences_nav).setOnClickListener(v -> startActivity(new Intent(MyProfile.this, SetPreferences2.class)));
        findViewById(R.id.tvMyTransactions).setOnClickListener(v -> startActivity(new Intent(MyProfile.this, MyTransactions.class)));
        // Logout asks for confirmation first; the logout itself runs in LogoutCallable.
        findViewById(R.id.tvLogout).setOnClickListener(new LogoutClickListener(this));
    }


    public final void pickImage() {
        // Only a successful picture load in refreshProfile hides this bar again.
        progressBar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        imagePickerLauncher.launch(intent);
    }

    /**
     * Fills the profile views from AppEngine.userInfo, AppEngine.canAddApplications and
     * AppEngine.selectedRole. When userInfo is null nothing is changed, so the views keep the
     * layout's own content.
     */
    public final void refreshProfile() {
        if (AppEngine.userInfo != null) {
            // Picasso loads the picture URL asynchronously. On failure a bundled drawable replaces
            // the picture and the progress bar is left as it was.
            com.squareup.picasso.Picasso.get().load(AppEngine.userInfo.getData().getUserInfo().getProfilePicture()).into(profileImageView, new com.squareup.picasso.Callback() {
                @Override
                public final void onSuccess() {
                    MyProfile.this.progressBar.setVisibility(View.GONE);
                }

                @Override
                public final void onError(Exception e) {
                    MyProfile.this.profileImageView.setImageResource(R.drawable.test_image);
                }
            });

            // The student ID row is filled only when canAddApplications is set; otherwise both
            // label and value are hidden.
            if (AppEngine.canAddApplications != null) {
                String studentId = String.valueOf(AppEngine.canAddApplications.getData().getStudentId());
                studentIdText.setText(studentId);
            } else {
                studentIdLabel.setVisibility(View.GONE);
                studentIdText.setVisibility(View.GONE);
            }

            String name = AppEngine.userInfo.getData().getUserInfo().getName();
            nameText.setText(name);

            // Each part gets an uppercase first letter and lowercase for the rest: gender MALE and
            // role student give Male | Student.
            String genderAndRole = AppEngine.userInfo.getData().getUserInfo().getGender().substring(0, 1).toUpperCase() +
                    AppEngine.userInfo.getData().getUserInfo().getGender().substring(1).toLowerCase() + " | " +
                    AppEngine.selectedRole.substring(0, 1).toUpperCase() + AppEngine.selectedRole.substring(1).toLowerCase();
            roleText.setText(genderAndRole);

            String contactNumber = "+" + AppEngine.userInfo.getData().getUserInfo().getMobileCountryCode() + " " + AppEngine.userInfo.getData().getUserInfo().getMobile();
            // A dash goes five characters from the end. Country code 91 and mobile 9876543210 give
            // +91 9876543210 (14 characters); inserting at index 9 gives +91 98765-43210.
            contactNumber = new StringBuilder(contactNumber).insert(contactNumber.length() - 5, "-").toString();
            contactText.setText(contactNumber);
            emailText.setText(AppEngine.userInfo.getData().getUserInfo().getEmail());
            String formattedDate = AppEngine.formatDate("yyyy-MM-dd", "dd-MMM-yyyy", AppEngine.userInfo.getData().getUserInfo().getDob());
            dobText.setText(formattedDate);
            // The button names the other role: selectedRole student gives Switch to Scout Account,
            // and any other value gives Switch to Student Account.
            String switchAccountString = "Switch to " + (AppEngine.selectedRole.equals("student") ? "scout" : "student").substring(0, 1).toUpperCase() +
                    (AppEngine.selectedRole.equals("student") ? "scout" : "student").substring(1).toLowerCase() + " Account";
            switchAccountButton.setText(switchAccountString);
        }
    }

    /**
     * Sends the file at imagePath as the multipart part file, named after the file, with a Bearer
     * header built from AppEngine.accessToken at call time. TokenRefreshCallable calls this again
     * after a token refresh, so the retry picks up the new token. The call is queued
     * asynchronously, and UploadResponseCallback receives the reply.
     */
    public final void uploadProfilePicture() {
        File originalFile = new File(imagePath);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), originalFile);
        okhttp3.MultipartBody.Part imagePart = okhttp3.MultipartBody.Part.createFormData("file", originalFile.getName(), requestBody);
        EndpointManager apiService = RetrofitClientManager_Url2.getInstance().getApi();
        final String countryFlag = AppEngine.loginCountryFlag;
        final String fullToken = "Bearer " + AppEngine.accessToken;
        retrofit2.Call<ModelUploadProfilePictureResponse> call = apiService.apiUploadProfilePicture("API_KEY_PLACEHOLDER", fullToken, imagePart);
        call.enqueue(new UploadResponseCallback(this));
    }

    @Override
    public final void onInternetConnected() {
        // Dismisses only when a disconnect has been recorded, so connect broadcasts without an
        // earlier loss do nothing.
        if (wasDisconnected) {
            wasDisconnected = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        wasDisconnected = true;
        // show is called on every disconnect broadcast.
        connectivityMonitor.show(this);
    }

    /**
     * Handles only request code 203 from the crop screen. A RESULT_OK with a crop result stores
     * the cropped URI and its path, then decodes the image into a Bitmap. If decoding throws
     * IOException, an error toast is shown and nothing is uploaded; otherwise the image is
     * displayed and uploaded.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 203 is the request code used to start the crop screen
        if (requestCode == 203) {
            // The crop result is read only when an intent came back; a null intent leaves it null,
            // so neither branch below runs.
            com.theartofdev.edmodo.cropper.CropImage.ActivityResult cropResult = null;
            if (intent != null) {
                cropResult = (com.theartofdev.edmodo.cropper.CropImage.ActivityResult) intent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == -1 && cropResult != null) {
                imageUri = cropResult.s;
                imagePath = imageUri.getPath();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    profileImageView.setImageURI(imageUri);
                    // Runs only after imagePath has been assigned, which the upload needs.
                    uploadProfilePicture();
                } catch (IOException e) {
                    AppEngine.showToast(this, "error", "An error occurred while processing the image.");
                }
            } else if (resultCode == 204 && cropResult != null) {
                // 204 is the crop screen's error result
                AppEngine.showToast(this, "error", "An error occurred while processing the image.");
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so updated AppEngine values appear.
        refreshProfile();
    }

}
