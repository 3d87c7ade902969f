/*
 * A raw Predicate that matches an item by id against targetId. It casts the item to a country
 * record when mode is 0 and to an intake record for any other mode.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.model.ModelFilterIntakeRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.function.Predicate;

/**
 * Being raw, it accepts any Object, so the compiler cannot check that items match the mode.
 */
public final class InstitutionTargetPredicate implements Predicate {

    public final int mode, targetId;

    public InstitutionTargetPredicate(int id, int mode) {
        this.mode = mode;
        this.targetId = id;
    }

    // mode 0 matches countries, any other mode matches intakes
    @Override
    public boolean test(Object item) {
        return switch (mode) {
            case 0 -> {
                // An item of the other record type for the chosen mode throws ClassCastException
                // here.
                ModelLoginCountriesDataRecordInfo country = (ModelLoginCountriesDataRecordInfo) item;
                yield country.getId() == targetId;
            }
            default -> {
                ModelFilterIntakeRecordInfo intake = (ModelFilterIntakeRecordInfo) item;
                yield intake.getId() == targetId;
            }
        };
    }
}
