package com.calmenex.stu.mod.dash_latest_study;

/**
 * One "wp:term" link entry. No screen reads its fields.
 */
public class WpTermItem {
}
