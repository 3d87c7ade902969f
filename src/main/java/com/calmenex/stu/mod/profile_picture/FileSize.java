package com.calmenex.stu.mod.profile_picture;

import ld.JsonKey;

/**
 * The size is an int, so values above 2147483647 cannot fit.
 */
public class FileSize {

    @JsonKey("size")
    private int size;

    public int getSize() {
        return size;
    }
}
