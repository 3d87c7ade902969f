package com.calmenex.stu.mod.students;

/**
 * One entry of a student's statusWiseApps list. No screen reads its fields.
 */
public class StatusWiseAppsItem {
}
