/*
 * Collects package-prefixed string identifiers: one key, seven variants suffixed 2x1 through 6x2,
 * and two uppercase action names.
 */
package com.galvira.releme.commons;

public class TypeOfClock {
    public static String CLAVE = "com.galvira.releme.clave";
    /**
     * The variant strings share one prefix and differ only in their suffix, so a prefix match
     * cannot tell them apart; they must be matched whole.
     */
    public static String DOSXUNO = "com.galvira.releme.2x1";
    public static String DOSXDOS = "com.galvira.releme.2x2";
    public static String CUATROXUNO = "com.galvira.releme.4x1";
    public static String CUATROXDOS = "com.galvira.releme.4x2";
    public static String CUATROXCUATRO = "com.galvira.releme.4x4";
    public static String SEISXCINCO = "com.galvira.releme.6x5";
    public static String SEISXDOS = "com.galvira.releme.6x2";

    public static String ACTION_ALARM_MANAGER = "com.galvira.releme.ACTUALIZARALARMMANAGER";
    public static String ACTION_CLICK_MENU = "com.galvira.releme.ACTION_CLICK_MENU";
}
