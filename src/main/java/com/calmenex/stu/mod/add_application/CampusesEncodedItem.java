/*
 * Gson model holding the application and tuition fees from the application_fee and tuition_fee
 * keys, both kept as strings.
 */
package com.calmenex.stu.mod.add_application;

import com.google.gson.annotations.SerializedName;

public class CampusesEncodedItem{

	@SerializedName("application_fee")
	private String applicationFee;

	@SerializedName("tuition_fee")
	private String tuitionFee;

	public String getApplicationFee(){
		return applicationFee;
	}

	public String getTuitionFee(){
		return tuitionFee;
	}
}
