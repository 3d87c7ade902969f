/*
 * Holds the savings amounts and currency labels as Gson parses them. Every amount is an int, so a
 * fractional amount such as 12.5 makes the parse fail, and missing keys read as 0 or null.
 */
package com.calmenex.stu.mod.de1.getStudentSavingInfo;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link SavingsInfo} class deals with the savingsInfo field.
 */
public class SavingsInfo {

    @SerializedName("visaFilingFeeSaving")
    private int visaFilingFeeSaving;

    @SerializedName("grantSaving")
    private int grantSaving;

    @SerializedName("applicationFeeSaving")
    private int applicationFeeSaving;

    /**
     * totalSavings is parsed from its own key; nothing here adds the visa filing, grant and
     * application fee savings to produce or check it.
     */
    @SerializedName("totalSavings")
    private int totalSavings;

    @SerializedName("currency")
    private String currency;

    @SerializedName("currencySymbol")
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
