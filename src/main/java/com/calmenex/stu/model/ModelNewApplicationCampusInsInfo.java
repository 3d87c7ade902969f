package com.calmenex.stu.model;

import java.util.List;

/**
 * Institution details sent with the campus list.
 */
public class ModelNewApplicationCampusInsInfo {

    @ld.b_2("id")
    private int id;
    @ld.b_2("name")
    private String name;
    @ld.b_2("logo")
    private String logo;
    @ld.b_2("url")
    private String url;
    @ld.b_2("countryName")
    private String countryName;
    /**
     * Held as ints rather than booleans. Callers compare against numbers, and an unfilled value
     * reads as 0.
     */
    @ld.b_2("is_public")
    private int isPublic;
    @ld.b_2("isLogo")
    private int isLogo;
    /**
     * Elements are untyped, so each one needs a cast before use.
     */
    @ld.b_2("logoInfo")
    private List<Object> logoInfo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getIsLogo() {
        return isLogo;
    }

    public List<Object> getLogoInfo() {
        return logoInfo;
    }
}
