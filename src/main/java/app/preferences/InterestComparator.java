/*
 * Raw Comparator that orders interest records by name, ignoring case, so "art" sorts before
 * "Biology". Both objects must be ModelSP2InterestsDataRecordInfo instances with non-null names.
 */
package app.preferences;

import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;

import java.util.Comparator;

public final class InterestComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {

        ModelSP2InterestsDataRecordInfo interest1 = (ModelSP2InterestsDataRecordInfo) o1;
        ModelSP2InterestsDataRecordInfo interest2 = (ModelSP2InterestsDataRecordInfo) o2;

        return interest1.getInterestName().compareToIgnoreCase(interest2.getInterestName());
    }
}
