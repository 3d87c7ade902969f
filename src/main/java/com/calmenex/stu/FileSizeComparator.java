/*
 * Orders ModelUploadImageRecordInfo objects by file size, smallest first. It casts both arguments,
 * so any other type throws ClassCastException.
 */
package com.calmenex.stu;

import com.calmenex.stu.model.ModelUploadImageRecordInfo;

import java.util.Comparator;

public class FileSizeComparator implements Comparator {

    @Override
    public int compare(Object o, Object t1) {

        ModelUploadImageRecordInfo mine = (ModelUploadImageRecordInfo) o;
        ModelUploadImageRecordInfo other = (ModelUploadImageRecordInfo) t1;
        // Explicit comparisons avoid subtraction; for example, sizes 10 and 20 give -1, and two
        // equal sizes give 0.
        return ((mine.getFileSize() < other.getFileSize())? -1 : ((mine.getFileSize() > other.getFileSize())? 1 : 0));
    }
}
