/*
 * Orders interest records alphabetically by name, ignoring case, so "apple" sorts before "Banana";
 * both arguments must be interest records with non-null names.
 */
package app.preferences;

import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;

import java.util.Comparator;

public final class InterestNameComparator implements Comparator {
    @Override
    public final int compare(Object info1, Object info2) {
        ModelSP2InterestsDataRecordInfo record1 = (ModelSP2InterestsDataRecordInfo)info1;
        ModelSP2InterestsDataRecordInfo record2 = (ModelSP2InterestsDataRecordInfo)info2;
        return record1.getInterestName().compareToIgnoreCase(record2.getInterestName());
    }
}
