/*
 * Declares Placeholder, an empty final class with no declared fields or methods.
 */
package com.calmenex.stu;

public final class Placeholder {
}
