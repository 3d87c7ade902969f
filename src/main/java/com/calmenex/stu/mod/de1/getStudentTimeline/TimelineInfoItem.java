package com.calmenex.stu.mod.de1.getStudentTimeline;

import ld.b_2;

/**
 * A {@link TimelineInfoItem} class deals with the timelineInfo item.
 */
public class TimelineInfoItem {

    @b_2("unique_string")
    private String uniqueString;

    @b_2("status_date")
    private String statusDate;

    @b_2("flag")
    private int flag;

    @b_2("title")
    private String title;

    @b_2("remarks")
    private String remarks;

    /**
     * A String here, unlike the int status on the response; statusDate is likewise kept as an
     * unparsed String.
     */
    @b_2("status")
    private String status;

    public String getUniqueString() {
        return uniqueString;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public int getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }
}
