/*
 * Represents one payment transaction row from a JSON payload, mapped by Gson onto camelCase fields
 * through mostly snake_case @SerializedName keys. There are no setters, so after deserialization
 * the object is only read through its getters. An absent key leaves an int at 0, the boolean at
 * false and a String at null.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationTransactionsRecordInfo {
    @SerializedName("applicationId")
    private int applicationId;

    /**
     * Key casing is exact: this key is "transactionID" while its neighbours use "applicationId"
     * and "studentId", so changing one to match the others' style stops the value from mapping.
     */
    @SerializedName("transactionID")
    private int transactionID;

    @SerializedName("studentId")
    private int studentId;

    @SerializedName("transaction_type")
    private String transactionType;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("transaction_currency")
    private String transactionCurrency;

    @SerializedName("paid_by")
    private String paidBy;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("u_id")
    private int uId;

    /**
     * The amount is an int, so the JSON must carry a whole number within int range; a value such
     * as 12.5 makes Gson throw while parsing rather than truncate it.
     */
    @SerializedName("transaction_amount")
    private int transactionAmount;

    @SerializedName("transaction_has_remarks")
    private boolean transactionHasRemarks;

    @SerializedName("transaction_remarks")
    private String transactionRemarks;

    @SerializedName("offset")
    private int offset;

    @SerializedName("transaction_number")
    private String transactionNumber;

    @SerializedName("transaction_status")
    private String transactionStatus;

    public int getApplicationId(){
        return applicationId;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public int getOffset(){
        return offset;
    }

    public String getPaidBy(){
        return paidBy;
    }

    public int getStudentId(){
        return studentId;
    }

    public int getTransactionAmount(){
        return transactionAmount;
    }

    public String getTransactionCurrency(){
        return transactionCurrency;
    }

    public int getTransactionID(){
        return transactionID;
    }

    public String getTransactionNumber(){
        return transactionNumber;
    }

    public String getTransactionRemarks(){
        return transactionRemarks;
    }

    public String getTransactionStatus(){
        return transactionStatus;
    }

    public String getTransactionType(){
        return transactionType;
    }

    public int getUId(){
        return uId;
    }

    public String getUserType(){
        return userType;
    }

    public boolean isTransactionHasRemarks(){
        return transactionHasRemarks;
    }


}
