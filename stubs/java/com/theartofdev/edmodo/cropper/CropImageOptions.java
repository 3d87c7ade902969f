// Stand-in for the image cropper's CropImageOptions (com.theartofdev.edmodo.cropper, not served):
// the options BasicInformation and MyProfile hand to CropImageActivity.
// Fields keep the names the callers set.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    /** Whether guidelines are drawn over the crop window. */
    public CropImageView.Guidelines guidelines;
    /** Set by the callers (to false); the stand-in does not use it. */
    public boolean z;
    /** Aspect ratio, horizontal part. */
    public int D = 1;
    /** Aspect ratio, vertical part. */
    public int E = 1;
    /** Whether the crop window keeps the aspect ratio D:E. */
    public boolean C;
    /** Set by the callers (to 2); the stand-in does not use them. */
    public int O;
    public int P;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        String g = in.readString();
        guidelines = g != null ? CropImageView.Guidelines.valueOf(g) : null;
        z = in.readInt() != 0;
        D = in.readInt();
        E = in.readInt();
        C = in.readInt() != 0;
        O = in.readInt();
        P = in.readInt();
    }

    /** Checks the options: a kept aspect ratio needs both parts above 0. */
    public void a() {
        if (C && (D <= 0 || E <= 0)) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    /** Whether guidelines are to be drawn. */
    boolean showGuidelines() {
        return guidelines == CropImageView.Guidelines.ON;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guidelines != null ? guidelines.name() : null);
        dest.writeInt(z ? 1 : 0);
        dest.writeInt(D);
        dest.writeInt(E);
        dest.writeInt(C ? 1 : 0);
        dest.writeInt(O);
        dest.writeInt(P);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
