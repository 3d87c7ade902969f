/*
 * Shows the signed-in user's profile from AppEngine.userInfo and lets the user replace the profile
 * picture. A picture change runs through a storage-permission check, a GET_CONTENT picker launched
 * through pickImageLauncher, and then the crop activity started with request code 203.
 * onActivityResult receives the crop result and passes it to uploadProfilePicture. That method
 * enqueues a multipart request whose outcome ProfilePictureUploadCallback handles, and the
 * callback may call uploadProfilePicture again through RetryUploadCallable, which relies on
 * imagePath still holding the cropped file path. A connectivity receiver registered in onCreate
 * and unregistered in onDestroy shows or dismisses a ConnectivityMonitor.
 */
package com.calmenex.stu.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelUploadProfilePictureResponse;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import connectivity.ConnectivityMonitor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class BasicInformation extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    /**
     * Uri of the last cropped image, set in onActivityResult and then shown in profileImage.
     */
    public Uri imageUri;
    /**
     * True while the offline monitor has been shown and not yet dismissed; despite the name, the
     * broadcast receiver's registration is not tracked here.
     */
    public boolean receiverRegistered = false;
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;
    public final static int DEFAULT_REQUEST_CODE=0;
    public CircleImageView profileImage;
    public FloatingActionButton backButton, topButton, editImageButton;
    public TextView nameText, mobileText, emailText, genderText, dobText, maritalStatusText, countryText, stateText, cityText;

    /**
     * The flag records that show() ran, so dismiss() is only called after a matching show, and
     * repeated restore events dismiss once.
     */
    @Override
    public final void onInternetConnected() {
        if (receiverRegistered){
            receiverRegistered=false;
            connectivityMonitor.dismiss();
        }
    }

    /**
     * Shows the monitor on every disconnect event and sets the flag that onInternetConnected
     * checks before dismissing.
     */
    @Override
    public final void onInternetDisconnected() {
        receiverRegistered=true;
        connectivityMonitor.show(this);
    }

    /**
     * Path of the cropped image; uploadProfilePicture builds its File from it, so it must be set
     * before an upload or a retry runs.
     */
    public String imagePath = null;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 203 matches the request code used when pickImageLauncher starts the crop activity.
        if (requestCode == 203){
            CropImage.ActivityResult result = null;
            if (data != null){
                // The crop result arrives as a parcelable extra; with no data, result stays null
                // and neither branch below runs.
                result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == RESULT_OK && result != null){
                imagePath = result.s.getPath();
                imageUri = result.s;
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // The cropped image is shown before the upload starts, so the view changes
                    // even if the upload later fails.
                    profileImage.setImageURI(imageUri);
                    uploadProfilePicture();
                } catch (IOException e) {
                    AppEngine.showToast(BasicInformation.this, "response", e.getMessage());
                }
            } else if (resultCode==204 && result!=null){
            AppEngine.showToast(BasicInformation.this, "error", "An error occurred while processing the image.");
        }
        }
    }

    /**
     * Requests the storage permission; only a grant opens the picker, and a denial does nothing
     * further.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    launchImagePicker();
                }
            });
    public final ActivityResultLauncher<Intent> settingsReturnLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == RESULT_OK) {
                            launchImagePicker();
                        }
                    });

    /**
     * Receives the picked image and forwards its Uri to the crop activity; a cancelled pick does
     * nothing.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    // An OK result without an Intent shows an error instead of cropping.
                    if (data == null) {
                        AppEngine.showToast(BasicInformation.this, "error", "An error occurred while processing the image.");
                        return;
                    }
                    Uri imageUri = data.getData();
                    ComponentActivity activity = BasicInformation.this;
                    // Guidelines are turned on and further option fields are set before the
                    // options are bundled with the source Uri.
                    CropImageOptions options = new CropImageOptions();
                    options.guidelines = CropImageView.Guidelines.ON;
                    options.z = false;
                    options.D = 1;
                    options.E = 1;
                    options.C = true;
                    options.O = 2;
                    options.P = 2;
                    options.a();
                    options.a();
                    Intent intent = new Intent();
                    intent.setClass(activity, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The activity is started with startActivityForResult rather than through a
                    // launcher, so its result arrives in onActivityResult.
                    activity.startActivityForResult(intent, 203);
                }
            });

    public final void launchImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        pickImageLauncher.launch(intent);
    }

    /**
     * Sends the file at imagePath as the form part named file, with AppEngine.accessToken as a
     * Bearer header. The call is asynchronous and its outcome goes to
     * ProfilePictureUploadCallback. Each call reads the token again, so a retry after a refresh
     * sends the new token.
     */
    public final void uploadProfilePicture() {
            File file = new File(imagePath);
            MediaType mediaType = MediaType.parse("multipart/form-data");
            RequestBody requestBody = RequestBody.create(mediaType, file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            Call<ModelUploadProfilePictureResponse> callRez = RetrofitClientManager_Url2
                    .getInstance()
                    .getApi()
                    .apiUploadProfilePicture(
                            "YOUR_APP_KEY",
                            "Bearer " + AppEngine.accessToken,
                            filePart);
            callRez.enqueue(new ProfilePictureUploadCallback(this));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver=new InternetReceiver();
        internetReceiver.listener=BasicInformation.this;
        // The receiver reports connectivity changes to this activity's listener methods; onDestroy
        // unregisters it.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_basic_information);
        AppEngine.setLightStatusBar(this, true);
        backButton = findViewById(R.id.fabBi_back);
        topButton = findViewById(R.id.fabBi_top);
        profileImage = findViewById(R.id.civBi);
        editImageButton = findViewById(R.id.fabBi_image);
        nameText = findViewById(R.id.tvBi_name);
        mobileText = findViewById(R.id.tvBi_mobile);
        emailText = findViewById(R.id.tvBi_email);
        genderText = findViewById(R.id.tvBi_gender);
        dobText = findViewById(R.id.tvBi_dob);
        maritalStatusText = findViewById(R.id.tvBi_maritalStatus);
        countryText = findViewById(R.id.tvBi_country);
        stateText = findViewById(R.id.tvBi_state);
        cityText = findViewById(R.id.tvBiCity);
        // Without cached user info, this requests the info and returns early. In that pass no text
        // is filled and none of the button listeners below are attached.
        if (AppEngine.userInfo == null) {
            ApiResponses.loginUserInfo(BasicInformation.this);
            return;
        } else {
            String profileUrl = AppEngine.userInfo.getData().getUserInfo().getProfilePicture();
            com.squareup.picasso.Picasso.get()
                    .load(profileUrl)
                    .into(profileImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            profileImage.setImageResource(R.drawable.test_image);
                        }
                    });
            String name = AppEngine.userInfo.getData().getUserInfo().getName();
            nameText.setText(name);
            String mobile = "+" + AppEngine.userInfo.getData().getUserInfo().getMobileCountryCode() + " " + AppEngine.userInfo.getData().getUserInfo().getMobile();
            // A dash goes before the last five characters. For example, country code 91 and mobile
            // 9876543210 give "+91 9876543210", which has length 14; inserting at index 9 yields
            // +91 98765-43210.
            StringBuilder mobileNew = new StringBuilder(mobile);
            mobileNew = mobileNew.insert(mobile.length() - 5, "-");
            mobile = mobileNew.toString();
            mobileText.setText(mobile);
            String email = AppEngine.userInfo.getData().getUserInfo().getEmail();
            emailText.setText(email);
            // Upper-cases the first letter and lower-cases the rest, so MALE becomes Male; marital
            // status below is formatted the same way.
            String gender =
                    AppEngine.userInfo.getData().getUserInfo().getGender().substring(0, 1).toUpperCase()
                            + AppEngine.userInfo.getData().getUserInfo().getGender().substring(1).toLowerCase();
            genderText.setText(gender);
            String dateInput = AppEngine.userInfo.getData().getUserInfo().getDob();
            String dob = AppEngine.formatDate("yyyy-MM-dd", "dd-MMM-yyyy", dateInput);
            dobText.setText(dob);
            String maritalStatus =
                    AppEngine.userInfo.getData().getUserInfo().getMaritalStatus().substring(0, 1).toUpperCase()
                            + AppEngine.userInfo.getData().getUserInfo().getMaritalStatus().substring(1).toLowerCase();
            maritalStatusText.setText(maritalStatus);
            String country = AppEngine.userInfo.getData().getUserInfo().getCountry();
            countryText.setText(country);
            String state = AppEngine.userInfo.getData().getUserInfo().getState();
            stateText.setText(state);
            String city = AppEngine.userInfo.getData().getUserInfo().getCity();
            cityText.setText(city);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topButton.setOnClickListener(new EmptyClickListener());
        editImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at once when storage access is already held; otherwise requests
                // READ_EXTERNAL_STORAGE and lets permissionLauncher open the picker on a grant.
                if (AppEngine.hasStoragePermission(BasicInformation.this)) {
                    launchImagePicker();
                } else {
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate; the null check covers the case where
        // onCreate never assigned it.
        if (internetReceiver!=null)unregisterReceiver(internetReceiver);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
