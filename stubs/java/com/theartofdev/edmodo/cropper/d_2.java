// Stand-in for the image cropper's CropImage under its R8 name d_2, as MyProfile uses it: only its
// ActivityResult (a_2), the crop screen's result whose field s is the cropped image's Uri.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 {

    private d_2() {
    }

    public static class a_2 implements Parcelable {

        /** Uri of the cropped image (a file in the app's cache), null for an error result. */
        public final Uri s;

        public a_2(Uri uri) {
            this.s = uri;
        }

        protected a_2(Parcel in) {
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

        public static final Creator<a_2> CREATOR = new Creator<a_2>() {
            @Override
            public a_2 createFromParcel(Parcel in) {
                return new a_2(in);
            }

            @Override
            public a_2[] newArray(int size) {
                return new a_2[size];
            }
        };
    }
}
