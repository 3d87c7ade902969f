package com.calmenex.stu.mod.de1.getStudentSavingInfo;

import ld.b_2;

/**
 * A {@link SavingsInfo} class deals with the savingsInfo field.
 */
public class SavingsInfo {

    @b_2("visaFilingFeeSaving")
    private int visaFilingFeeSaving;

    @b_2("grantSaving")
    private int grantSaving;

    @b_2("applicationFeeSaving")
    private int applicationFeeSaving;

    /**
     * Read as given; nothing here adds the three saving fields, so it need not equal their sum.
     */
    @b_2("totalSavings")
    private int totalSavings;

    /**
     * Both currency strings may be null when unassigned.
     */
    @b_2("currency")
    private String currency;

    @b_2("currencySymbol")
    private String currencySymbol;

    public int getVisaFilingFeeSaving() {
        return visaFilingFeeSaving;
    }

    public int getGrantSaving() {
        return grantSaving;
    }

    public int getApplicationFeeSaving() {
        return applicationFeeSaving;
    }

    public int getTotalSavings() {
        return totalSavings;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
