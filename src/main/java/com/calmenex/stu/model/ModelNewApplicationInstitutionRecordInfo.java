/*
 * One institution entry with an id, name, logo, country name and URL, read from the matching JSON
 * keys by Gson or built from a name alone.
 */
package com.calmenex.stu.model;

public class ModelNewApplicationInstitutionRecordInfo {

    @com.google.gson.annotations.SerializedName("id")
    private int id;
    /**
     * Final, so outside deserialization it can only be set through the constructor.
     */
    @com.google.gson.annotations.SerializedName("name")
    private final String name;
    @com.google.gson.annotations.SerializedName("logo")
    private String logo;
    @com.google.gson.annotations.SerializedName("countryName")
    private String countryName;
    @com.google.gson.annotations.SerializedName("url")
    private String url;

    /**
     * The only constructor, and it takes the name, so Gson builds parsed instances without calling
     * it and writes every field, including the final name, by reflection.
     */
    public ModelNewApplicationInstitutionRecordInfo(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getUrl() {
        return url;
    }
}
