// Stand-in for the image cropper's CropImageOptions under its R8 name e_2, as MyProfile uses it:
// the same options, with the guidelines setting in field u (a CropImageView.d_2).
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;

public class e_2 extends CropImageOptions {

    /** Whether guidelines are drawn over the crop window. */
    public CropImageView.d_2 u;

    public e_2() {
    }

    protected e_2(Parcel in) {
        super(in);
        String g = in.readString();
        u = g != null ? CropImageView.d_2.valueOf(g) : null;
    }

    @Override
    boolean showGuidelines() {
        return u == CropImageView.d_2.ON;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(u != null ? u.name() : null);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            return new e_2(in);
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}
