package com.calmenex.stu.model;

import ld.b_2;

/**
 * One transaction row. The ids and the amount are ints. createdAt, currency, type and status are
 * kept as the strings received; nothing here parses or checks them.
 */
public class ModelApplicationTransactionsRecordInfo {
    @b_2("applicationId")
    private int applicationId;

    @b_2("transactionID")
    private int transactionID;

    @b_2("studentId")
    private int studentId;

    @b_2("transaction_type")
    private String transactionType;

    @b_2("created_at")
    private String createdAt;

    @b_2("transaction_currency")
    private String transactionCurrency;

    @b_2("paid_by")
    private String paidBy;

    @b_2("user_type")
    private String userType;

    @b_2("u_id")
    private int uId;

    /**
     * An int holds only whole values, so this field cannot carry a fractional part of an amount.
     */
    @b_2("transaction_amount")
    private int transactionAmount;

    @b_2("transaction_has_remarks")
    private boolean transactionHasRemarks;

    @b_2("transaction_remarks")
    private String transactionRemarks;

    @b_2("offset")
    private int offset;

    @b_2("transaction_number")
    private String transactionNumber;

    @b_2("transaction_status")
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

    /**
     * This flag and transactionRemarks are separate fields. Nothing in this class keeps them
     * consistent, so check the remarks string itself before use.
     */
    public boolean isTransactionHasRemarks(){
        return transactionHasRemarks;
    }


}
