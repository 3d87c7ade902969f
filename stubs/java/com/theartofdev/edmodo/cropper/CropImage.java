// Stand-in for the image cropper's CropImage (com.theartofdev.edmodo.cropper, not served), as
// BasicInformation uses it: only ActivityResult, the crop screen's result under the extra
// "CROP_IMAGE_EXTRA_RESULT". It is the same result that MyProfile reads as d_2.a_2, so it extends
// that class and CropImageActivity returns one object both callers accept.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;

public final class CropImage {

    private CropImage() {
    }

    public static final class ActivityResult extends d_2.a_2 {

        public ActivityResult(Uri uri) {
            super(uri);
        }

        ActivityResult(Parcel in) {
            super(in);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
