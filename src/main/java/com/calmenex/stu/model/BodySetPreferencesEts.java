/*
 * Carries an English test choice, its matching scores, the passport flag and a method string as a
 * value fixed by a constructor and read by getters. englishTestScore, hasPassport and method are
 * final and set by all five constructors. Each constructor fills one score group and leaves the
 * rest at 0f. The overloads take 3, 8, 4, 9 and 11 arguments, so the argument count picks the
 * group.
 */
package com.calmenex.stu.model;

public class BodySetPreferencesEts {
    /**
     * The score fields are not final because each is assigned by only some constructors; the three
     * final fields here are assigned by all of them.
     */
    private final int englishTestScore;
    /**
     * method shares one declaration with hasPassport; both are final Strings that this class never
     * inspects.
     */
    private final String hasPassport, method;
    /**
     * A 0f here means either a real zero or a value never supplied; nothing records which
     * constructor built the object.
     */
    private float ets_reading, ets_writing, ets_listening, ets_speaking, ets_overall;
    private float ets_verbal_score, ets_verbal_percentile;
    private float ets_quantative_score, ets_quantative_percentile;
    private float ets_analytical_score, ets_analytical_percentile;
    private float ets_reasoning_score, ets_reasoning_percentile;
    private float ets_total_score, ets_total_percentile;

    /**
     * Sets no score at all, so every ets_* getter returns 0f.
     */
    public BodySetPreferencesEts(int englishTestScore, String hasPassport, String method) {
        this.englishTestScore = englishTestScore;
        this.hasPassport = hasPassport;
        this.method = method;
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

    public String getMethod() {
        return method;
    }

    /**
     * Fills reading, writing, listening, speaking and overall in that order. As five floats in a
     * row, a swapped pair would compile unnoticed.
     */
    public BodySetPreferencesEts(int englishTestScore, float ets_reading, float ets_writing, float ets_listening, float ets_speaking
            , float ets_overall, String hasPassport, String method) {
        this.englishTestScore = englishTestScore;
        this.ets_reading = ets_reading;
        this.ets_writing = ets_writing;
        this.ets_listening = ets_listening;
        this.ets_speaking = ets_speaking;
        this.ets_overall = ets_overall;
        this.hasPassport = hasPassport;
        this.method = method;
    }

    /**
     * Fills ets_overall alone; the four band values stay 0f.
     */
    public BodySetPreferencesEts(int englishTestScore, float ets_overall, String hasPassport, String method) {
        this.englishTestScore = englishTestScore;
        this.ets_overall = ets_overall;
        this.hasPassport = hasPassport;
        this.method = method;
    }

    /**
     * Fills the verbal, quantative and analytical pairs, score before percentile; the reasoning
     * and total pairs stay 0f.
     */
    public BodySetPreferencesEts(int englishTestScore, float ets_verbal_score, float ets_verbal_percentile, float ets_quantative_score, float ets_quantative_percentile, float ets_analytical_score, float ets_analytical_percentile, String hasPassport, String method) {
        this.englishTestScore = englishTestScore;
        this.ets_verbal_score = ets_verbal_score;
        this.ets_verbal_percentile = ets_verbal_percentile;
        this.ets_quantative_score = ets_quantative_score;
        this.ets_quantative_percentile = ets_quantative_percentile;
        this.ets_analytical_score = ets_analytical_score;
        this.ets_analytical_percentile = ets_analytical_percentile;
        this.hasPassport = hasPassport;
        this.method = method;
    }

    /**
     * Fills the verbal, quantative, reasoning and total pairs. The analytical pair, set only by
     * the 9-argument form, stays 0f.
     */
    public BodySetPreferencesEts(int englishTestScore, float ets_verbal_score, float ets_verbal_percentile, float ets_quantative_score, float ets_quantative_percentile, float ets_reasoning_score,
                                 float ets_reasoning_percentile, float ets_total_score, float ets_total_percentile, String hasPassport, String method) {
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
        this.method = method;
    }

}
