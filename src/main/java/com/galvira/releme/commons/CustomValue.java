/*
 * Holds shared string constants: default settings stored as digit strings, plus three digit-string
 * codes named prefs, delete and create.
 */
package com.galvira.releme.commons;

public class CustomValue {

    // valores predeterminados
    public static final String escudoChangeListPredef = "1";
    public static final String relojChangeListPredef = "1";
    public static final String colorChangeListPredef = "7";
    public static final String numberTypePredef = "1";
    public static final String numberColorPredef = "3";
    public static final String numberSizePredef = "2";

    /**
     * These are strings, not numbers, so Java code must compare them with equals rather than ==.
     */
    public static final String prefs = "191795243";
    public static final String delete = "738338138";
    public static final String create = "502390714";
}
