package com.calmenex.stu.model;

/**
 * One institution result. There is no no-arg constructor.
 */
public class ModelNewApplicationInstitutionRecordInfo {

    @ld.b_2("id")
    private int id;
    /**
     * Final, so in plain Java only the constructor can set it. The other fields keep their
     * defaults unless filled.
     */
    @ld.b_2("name")
    private final String name;
    @ld.b_2("logo")
    private String logo;
    @ld.b_2("countryName")
    private String countryName;
    @ld.b_2("url")
    private String url;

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
