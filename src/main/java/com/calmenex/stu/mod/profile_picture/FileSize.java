/*
 * Reads one JSON "size" number, and a missing key leaves size at 0.
 */
package com.calmenex.stu.mod.profile_picture;

import com.google.gson.annotations.SerializedName;

public class FileSize {

    @SerializedName("size")
    private int size;

    public int getSize() {
        return size;
    }
}
