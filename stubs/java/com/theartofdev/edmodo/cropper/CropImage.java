// Stand-in for the image cropper's CropImage (com.theartofdev.edmodo.cropper, not served), as
// BasicInformation and MyProfile use it: only ActivityResult, the crop screen's result under the
// extra "CROP_IMAGE_EXTRA_RESULT", whose field s is the cropped image's Uri.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    private CropImage() {
    }

    public static final class ActivityResult implements Parcelable {

        /** Uri of the cropped image (a file in the app's cache), null for an error result. */
        public final Uri s;

        public ActivityResult(Uri uri) {
            this.s = uri;
        }

        ActivityResult(Parcel in) {
            this.s = in.readParcelable(Uri.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(s, flags);
        }

        @Override
        public int describeContents() {
            return 0;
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
