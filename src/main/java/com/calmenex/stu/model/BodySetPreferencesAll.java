/*
 * Carries one full preference set as a value built once by a constructor and read only through
 * getters. It holds the study destination, interest area, qualification and marks, goal, chosen
 * English test, test scores, passport details and pass code. Six constructors share one core of
 * fields and differ only in which score group they fill. Every field a constructor does not set
 * keeps Java's default of 0, 0f or null. Each overload takes a different number of arguments (2,
 * 9, 14, 10, 15 and 17), so the argument count alone picks the constructor.
 */
package com.calmenex.stu.model;

public class BodySetPreferencesAll {
    //I want to study in?
    private int countryWantToStudyIn;
    /**
     * These selections are int codes rather than text; the class stores whatever number it is
     * given and checks none of them.
     */
    private int areaOfInterest;
    private int educationQualifications;
    private float educationQualificationsMarks;
    //i want to?
    private int iWantToDo;
    private int englishTestScore;
    /**
     * Four band values plus an overall value. Only the 14-argument constructor fills all five,
     * while the 10-argument one fills ets_overall alone.
     */
    private float ets_reading, ets_writing, ets_listening, ets_speaking, ets_overall;
    /**
     * The verbal and quantative pairs are set by both the 15-argument and 17-argument
     * constructors.
     */
    private float ets_verbal_score, ets_verbal_percentile;
    private float ets_quantative_score, ets_quantative_percentile;
    /**
     * Set only by the 15-argument constructor, so this pair reads 0f whenever the 17-argument form
     * was used.
     */
    private float ets_analytical_score, ets_analytical_percentile;
    /**
     * Together with the total pair below, set only by the 17-argument constructor; under every
     * other constructor both read 0f.
     */
    private float ets_reasoning_score, ets_reasoning_percentile;
    private float ets_total_score, ets_total_percentile;
    /**
     * Held as a String rather than a boolean and passed to every constructor, hence final. Nothing
     * here checks it against passportNumber.
     */
    private final String hasPassport;
    private String passportNumber;
    /**
     * Passed to every constructor and final, unlike passportNumber, which the 2-argument
     * constructor leaves null.
     */
    private final int passCode;

    /**
     * Sets only the passport flag and pass code. All preferences and scores stay 0 or 0f and
     * passportNumber stays null, so a reader cannot tell these defaults from real zero entries.
     */
    public BodySetPreferencesAll(String hasPassport, int passCode) {
        this.hasPassport = hasPassport;
        this.passCode = passCode;
    }

    public int getAreaOfInterest() {
        return areaOfInterest;
    }

    public int getCountryWantToStudyIn() {
        return countryWantToStudyIn;
    }

    public int getEducationQualifications() {
        return educationQualifications;
    }

    public float getEducationQualificationsMarks() {
        return educationQualificationsMarks;
    }

    public int getEnglishTestScore() {
        return englishTestScore;
    }

    public float getEts_analytical_percentile() {
        return ets_analytical_percentile;
    }

    public float getEts_analytical_score() {
        return ets_analytical_score;
    }

    public float getEts_listening() {
        return ets_listening;
    }

    public float getEts_overall() {
        return ets_overall;
    }

    public float getEts_quantative_percentile() {
        return ets_quantative_percentile;
    }

    public float getEts_quantative_score() {
        return ets_quantative_score;
    }

    public float getEts_reading() {
        return ets_reading;
    }

    public float getEts_reasoning_percentile() {
        return ets_reasoning_percentile;
    }

    public float getEts_reasoning_score() {
        return ets_reasoning_score;
    }

    public float getEts_speaking() {
        return ets_speaking;
    }

    public float getEts_total_percentile() {
        return ets_total_percentile;
    }

    public float getEts_total_score() {
        return ets_total_score;
    }

    public float getEts_verbal_percentile() {
        return ets_verbal_percentile;
    }

    public float getEts_verbal_score() {
        return ets_verbal_score;
    }

    public float getEts_writing() {
        return ets_writing;
    }

    public String getHasPassport() {
        return hasPassport;
    }

    public int getPassCode() {
        return passCode;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public int getiWantToDo() {
        return iWantToDo;
    }

    /**
     * The 9-argument form fills the shared core and no score group, so every ets_* getter returns
     * 0f.
     */
    public BodySetPreferencesAll(int countryWantToStudyIn, int areaOfInterest, int educationQualifications, float educationQualificationsMarks, int iWantToDo, int englishTestScore
            , String hasPassport, String passportNumber, int passCode) {
        this.countryWantToStudyIn = countryWantToStudyIn;
        this.areaOfInterest = areaOfInterest;
        this.educationQualifications = educationQualifications;
        this.educationQualificationsMarks = educationQualificationsMarks;
        this.iWantToDo = iWantToDo;
        this.englishTestScore = englishTestScore;
        this.hasPassport = hasPassport;
        this.passportNumber = passportNumber;
        this.passCode = passCode;
    }

    /**
     * Adds reading, writing, listening, speaking and overall, in that order, after
     * englishTestScore. All five are floats, so swapping two of them compiles but stores them
     * under the wrong names.
     */
    public BodySetPreferencesAll(int countryWantToStudyIn, int areaOfInterest, int educationQualifications, float educationQualificationsMarks, int iWantToDo, int englishTestScore
            , float ets_reading, float ets_writing, float ets_listening, float ets_speaking, float ets_overall, String hasPassport, String passportNumber, int passCode) {
        this.countryWantToStudyIn = countryWantToStudyIn;
        this.areaOfInterest = areaOfInterest;
        this.educationQualifications = educationQualifications;
        this.educationQualificationsMarks = educationQualificationsMarks;
        this.iWantToDo = iWantToDo;
        this.englishTestScore = englishTestScore;
        this.ets_reading = ets_reading;
        this.ets_writing = ets_writing;
        this.ets_listening = ets_listening;
        this.ets_speaking = ets_speaking;
        this.ets_overall = ets_overall;
        this.hasPassport = hasPassport;
        this.passportNumber = passportNumber;
        this.passCode = passCode;
    }

    /**
     * Fills the core plus ets_overall only; the four band values stay 0f.
     */
    public BodySetPreferencesAll(int countryWantToStudyIn, int areaOfInterest, int educationQualifications, float educationQualificationsMarks, int iWantToDo, int englishTestScore
            , float ets_overall, String hasPassport, String passportNumber, int passCode) {
        this.countryWantToStudyIn = countryWantToStudyIn;
        this.areaOfInterest = areaOfInterest;
        this.educationQualifications = educationQualifications;
        this.educationQualificationsMarks = educationQualificationsMarks;
        this.iWantToDo = iWantToDo;
        this.englishTestScore = englishTestScore;
        this.ets_overall = ets_overall;
        this.hasPassport = hasPassport;
        this.passportNumber = passportNumber;
        this.passCode = passCode;
    }

    /**
     * Fills the verbal, quantative and analytical pairs, each score before its percentile; the
     * reasoning and total pairs stay 0f.
     */
    public BodySetPreferencesAll(int countryWantToStudyIn, int areaOfInterest, int educationQualifications, float educationQualificationsMarks, int iWantToDo, int englishTestScore
            , float ets_verbal_score, float ets_verbal_percentile, float ets_quantative_score, float ets_quantative_percentile, float ets_analytical_score, float ets_analytical_percentile, String hasPassport, String passportNumber, int passCode) {
        this.countryWantToStudyIn = countryWantToStudyIn;
        this.areaOfInterest = areaOfInterest;
        this.educationQualifications = educationQualifications;
        this.educationQualificationsMarks = educationQualificationsMarks;
        this.iWantToDo = iWantToDo;
        this.englishTestScore = englishTestScore;
        this.ets_verbal_score = ets_verbal_score;
        this.ets_verbal_percentile = ets_verbal_percentile;
        this.ets_quantative_score = ets_quantative_score;
        this.ets_quantative_percentile = ets_quantative_percentile;
        this.ets_analytical_score = ets_analytical_score;
        this.ets_analytical_percentile = ets_analytical_percentile;
        this.hasPassport = hasPassport;
        this.passportNumber = passportNumber;
        this.passCode = passCode;
    }

    /**
     * Fills the verbal, quantative, reasoning and total pairs but not analytical, which stays 0f.
     * With so many numeric arguments in a row, the compiler cannot catch two swapped scores.
     */
    public BodySetPreferencesAll(int countryWantToStudyIn, int areaOfInterest, int educationQualifications, float educationQualificationsMarks, int iWantToDo, int englishTestScore
            , float ets_verbal_score, float ets_verbal_percentile, float ets_quantative_score, float ets_quantative_percentile, float ets_reasoning_score,
                                 float ets_reasoning_percentile, float ets_total_score, float ets_total_percentile, String hasPassport, String passportNumber, int passCode) {
        this.countryWantToStudyIn = countryWantToStudyIn;
        this.areaOfInterest = areaOfInterest;
        this.educationQualifications = educationQualifications;
        this.educationQualificationsMarks = educationQualificationsMarks;
        this.iWantToDo = iWantToDo;
        this.englishTestScore = englishTestScore;
        this.ets_verbal_score = ets_verbal_score;
        this.ets_verbal_percentile = ets_verbal_percentile;
        this.ets_quantative_score = ets_quantative_score;
        this.ets_quantative_percentile = ets_quantative_percentile;
        this.ets_reasoning_score = ets_reasoning_score;
        this.ets_reasoning_percentile = ets_reasoning_percentile;
        this.ets_total_score = ets_total_score;
        this.ets_total_percentile = ets_total_percentile;
        this.hasPassport = hasPassport;
        this.passportNumber = passportNumber;
        this.passCode = passCode;
    }

}
