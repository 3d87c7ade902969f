package com.calmenex.stu.activities;

import com.calmenex.stu.model.ModelFilterIntakeRecordInfo;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;

import java.util.function.Predicate;

/**
 * Matches records by id, with kind selecting the record type. 0 means college-country records, 1
 * means interest records, and any other value means intake records. An object of another type
 * throws ClassCastException.
 */
public final class IdMatchPredicate implements Predicate<Object> {
    private final int PREDICATE_I_COLLEGE_COUNTRY = 0;
    private final int PREDICATE_I_INTEREST = 1;

    public final int kind;
    public final int id;

    public IdMatchPredicate(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case PREDICATE_I_COLLEGE_COUNTRY:
                ModelSP1CollegeCountriesDataRecordInfo info = (ModelSP1CollegeCountriesDataRecordInfo) o;
                return info.getId() == id;
            case PREDICATE_I_INTEREST:
                ModelSP2InterestsDataRecordInfo recordInfo = (ModelSP2InterestsDataRecordInfo) o;
                return recordInfo.getId() == id;
            default:
                ModelFilterIntakeRecordInfo recordInfo1 = (ModelFilterIntakeRecordInfo) o;
                return recordInfo1.getId() == id;
        }
    }
}
