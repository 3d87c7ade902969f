/*
 * Immutable request naming a college, campus, intake, intake year and course, plus a
 * selection_course_by string. Every field is final and set only by the constructor.
 */
package com.calmenex.stu.model;

public class BodyNewApplicationAdded {
    private final String selection_course_by;
    private final int collegeID;
    private final int campusID;
    private final int intakeID;
    private final int intake_year;
    /**
     * Unlike the other ids this one is a String, so the caller passes it as text.
     */
    private final String courseID;

    /**
     * Four int parameters sit side by side, so swapping collegeID and campusID still compiles.
     */
    public BodyNewApplicationAdded(String selection_course_by, int collegeID, int campusID, int intakeID, int intake_year, String courseID) {
        this.selection_course_by = selection_course_by;
        this.collegeID = collegeID;
        this.campusID = campusID;
        this.intakeID = intakeID;
        this.intake_year = intake_year;
        this.courseID = courseID;
    }

    public int getCampusID() {
        return campusID;
    }

    public int getCollegeID() {
        return collegeID;
    }

    public String getCourseID() {
        return courseID;
    }

    public int getIntakeID() {
        return intakeID;
    }

    public int getIntake_year() {
        return intake_year;
    }

    public String getSelection_course_by() {
        return selection_course_by;
    }
}
