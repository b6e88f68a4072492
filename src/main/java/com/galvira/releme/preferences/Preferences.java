/*
 * Shows a settings screen for one widget size and, when the screen is left, reschedules that
 * size's widgets. onCreate copies the size key, widget ids and layout ids from the launching
 * intent's extras into fields, then loads the preference XML that matches the size. onPause uses
 * those fields to call CommonMethods.onUpdate and then cancels or sets repeating AlarmManager
 * ticks for every id. The static getters read the app's default SharedPreferences under a key
 * built from setting plus size, so renderers can read the same values without an instance.
 */
package com.galvira.releme.preferences;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.galvira.releme.CommonMethods;
import com.galvira.releme.R;
import com.galvira.releme.commons.TypeOfClock;

import java.util.Calendar;

/**
 * A single instance lives for one visit to the settings screen, and its fields are filled only in
 * onCreate. onPause reads those fields and then calls finish, so every exit from the foreground
 * both applies the settings and closes the screen.
 */
public class Preferences extends PreferenceActivity
{
	/**
	 * Public defaults, one per size, for the list preferences read by getEscudoChangeList. They
	 * are strings because that getter uses getString. SharedPreferences.getString throws
	 * ClassCastException if a non-String value is stored under the same key.
	 */
	public static final String OPT_ESCUDO_DEF_6x5 = "1";
	public static final String OPT_ESCUDO_DEF_6x2 = "1";
	public static final String OPT_ESCUDO_DEF_4x4 = "1";
	public static final String OPT_ESCUDO_DEF_4x2 = "1";
	public static final String OPT_ESCUDO_DEF_4x1 = "1";
	public static final String OPT_ESCUDO_DEF_2x2 = "1";
	public static final String OPT_ESCUDO_DEF_2x1 = "1";
	
	/**
	 * Public defaults for getRelojChangeList. onPause parses this value as an int, so any default
	 * or stored value must be a decimal integer string. With the default "1", an unset preference
	 * takes the alarm-scheduling branch in onPause.
	 */
	public static final String OPT_RELOJ_DEF_6x5 = "1";
	public static final String OPT_RELOJ_DEF_6x2 = "1";
	public static final String OPT_RELOJ_DEF_4x4 = "1";
	public static final String OPT_RELOJ_DEF_4x2 = "1";
	public static final String OPT_RELOJ_DEF_4x1 = "1";
	public static final String OPT_RELOJ_DEF_2x2 = "1";
	public static final String OPT_RELOJ_DEF_2x1 = "1";
	
	/**
	 * Public defaults for getColorChangeList, returned when the size's key has never been written.
	 */
	public static final String OPT_COLOR_DEF_6x5 = "7";
	public static final String OPT_COLOR_DEF_6x2 = "7";
	public static final String OPT_COLOR_DEF_4x4 = "7";
	public static final String OPT_COLOR_DEF_4x2 = "7";
	public static final String OPT_COLOR_DEF_4x1 = "7";
	public static final String OPT_COLOR_DEF_2x2 = "7";
	public static final String OPT_COLOR_DEF_2x1 = "7";
	
	/**
	 * Stored keys for the escudo list. Each size has its own key, but no widget id is part of it,
	 * so all widgets of one size share a single value.
	 */
	private static final String OPT_ESCUDO_6x5 = "escudoChangeList6x5";
	private static final String OPT_ESCUDO_6x2 = "escudoChangeList6x2";
	private static final String OPT_ESCUDO_4x4 = "escudoChangeList4x4";
	private static final String OPT_ESCUDO_4x2 = "escudoChangeList4x2";
	private static final String OPT_ESCUDO_4x1 = "escudoChangeList4x1";
	private static final String OPT_ESCUDO_2x2 = "escudoChangeList2x2";
	private static final String OPT_ESCUDO_2x1 = "escudoChangeList2x1";
	
	/**
	 * Stored keys for the reloj list. onPause parses the value and uses it to decide whether to
	 * cancel or schedule ticks.
	 */
	private static final String OPT_RELOJ_6x5 = "relojChangeList6x5";
	private static final String OPT_RELOJ_6x2 = "relojChangeList6x2";
	private static final String OPT_RELOJ_4x4 = "relojChangeList4x4";
	private static final String OPT_RELOJ_4x2 = "relojChangeList4x2";
	private static final String OPT_RELOJ_4x1 = "relojChangeList4x1";
	private static final String OPT_RELOJ_2x2 = "relojChangeList2x2";
	private static final String OPT_RELOJ_2x1 = "relojChangeList2x1";
	
	
	/**
	 * Stored keys for the color list, one per size.
	 */
	private static final String OPT_COLOR_6x5 = "colorChangeList6x5";
	private static final String OPT_COLOR_6x2 = "colorChangeList6x2";
	private static final String OPT_COLOR_4x4 = "colorChangeList4x4";
	private static final String OPT_COLOR_4x2 = "colorChangeList4x2";
	private static final String OPT_COLOR_4x1 = "colorChangeList4x1";
	private static final String OPT_COLOR_2x2 = "colorChangeList2x2";
	private static final String OPT_COLOR_2x1 = "colorChangeList2x1";
	
	
	/**
	 * Boolean keys read through getBoolean. Storing a non-boolean value under one of them would
	 * make SharedPreferences throw ClassCastException.
	 */
	private static final String OPT_TRANSPARENT_6x5 = "transparent6x5";
	private static final String OPT_TRANSPARENT_6x2 = "transparent6x2";
	private static final String OPT_TRANSPARENT_4x4 = "transparent4x4";
	private static final String OPT_TRANSPARENT_4x2 = "transparent4x2";
	private static final String OPT_TRANSPARENT_4x1 = "transparent4x1";
	private static final String OPT_TRANSPARENT_2x2 = "transparent2x2";
	private static final String OPT_TRANSPARENT_2x1 = "transparent2x1";
	
	/**
	 * Every size defaults to true, which matches the value getTransparent returns for an
	 * unrecognised size.
	 */
	private static final boolean OPT_TRANSPARENT_DEF_6x5 = true;
	private static final boolean OPT_TRANSPARENT_DEF_6x2 = true;
	private static final boolean OPT_TRANSPARENT_DEF_4x4 = true;
	private static final boolean OPT_TRANSPARENT_DEF_4x2 = true;
	private static final boolean OPT_TRANSPARENT_DEF_4x1 = true;
	private static final boolean OPT_TRANSPARENT_DEF_2x2 = true;
	private static final boolean OPT_TRANSPARENT_DEF_2x1 = true;
	
	/**
	 * Keys for the 24-hour flag, read by getDigitalClock24Mode.
	 */
	private static final String OPT_DIGITAL_CLOCK_24_MODE_6x5 = "modeTwentyFour6x5";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_6x2 = "modeTwentyFour6x2";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_4x4 = "modeTwentyFour4x4";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_4x2 = "modeTwentyFour4x2";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_4x1 = "modeTwentyFour4x1";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_2x2 = "modeTwentyFour2x2";
	private static final String OPT_DIGITAL_CLOCK_24_MODE_2x1 = "modeTwentyFour2x1";
	
	/**
	 * All sizes default to true, the same value getDigitalClock24Mode returns for an unrecognised
	 * size.
	 */
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_6x5 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_6x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_4x4 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_4x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_4x1 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_2x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_24_MODE_DEF_2x1 = true;
	
	/**
	 * Keys for the seconds flag. In onPause this flag picks the repeat interval when the reloj
	 * value parses to 1.
	 */
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_6x5 = "showSeconds6x5";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_6x2 = "showSeconds6x2";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x4 = "showSeconds4x4";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x2 = "showSeconds4x2";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x1 = "showSeconds4x1";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_2x2 = "showSeconds2x2";
	private static final String OPT_DIGITAL_CLOCK_SHOW_SECONDS_2x1 = "showSeconds2x1";
	
	/**
	 * Defaults for the seconds flag. They decide the alarm interval for any size whose flag was
	 * never stored.
	 */
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_6x5 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_6x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x4 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x2 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x1 = true;
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_2x2 = true;
	/**
	 * This is the only size that defaults to false. Trace: 2x1 with reloj "1" and no stored
	 * seconds flag gives getDigitalClockShowSeconds false, so onPause sets timeToUpdate to 60000.
	 */
	private static final boolean OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_2x1 = false;
	
	/**
	 * Keys for the date flag, read by getDigitalClockShowDate.
	 */
	private static final String OPT_SHOW_DATE_6x5 = "showDate6x5";
	private static final String OPT_SHOW_DATE_6x2 = "showDate6x2";
	private static final String OPT_SHOW_DATE_4x4 = "showDate4x4";
	private static final String OPT_SHOW_DATE_4x2 = "showDate4x2";
	private static final String OPT_SHOW_DATE_4x1 = "showDate4x1";
	private static final String OPT_SHOW_DATE_2x2 = "showDate2x2";
	private static final String OPT_SHOW_DATE_2x1 = "showDate2x1";
	
	/**
	 * All sizes default to true here, while getDigitalClockShowDate returns false for an
	 * unrecognised size.
	 */
	private static final boolean OPT_SHOW_DATE_DEF_6x5 = true;
	private static final boolean OPT_SHOW_DATE_DEF_6x2 = true;
	private static final boolean OPT_SHOW_DATE_DEF_4x4 = true;
	private static final boolean OPT_SHOW_DATE_DEF_4x2 = true;
	private static final boolean OPT_SHOW_DATE_DEF_4x1 = true;
	private static final boolean OPT_SHOW_DATE_DEF_2x2 = true;
	private static final boolean OPT_SHOW_DATE_DEF_2x1 = true;
	
	/**
	 * Keys for the number-type list, read as strings by getDigitalClockNumberType.
	 */
	private static final String OPT_NUMBER_TYPE_6x5 = "numberType6x5";
	private static final String OPT_NUMBER_TYPE_6x2 = "numberType6x2";
	private static final String OPT_NUMBER_TYPE_4x4 = "numberType4x4";
	private static final String OPT_NUMBER_TYPE_4x2 = "numberType4x2";
	private static final String OPT_NUMBER_TYPE_4x1 = "numberType4x1";
	private static final String OPT_NUMBER_TYPE_2x2 = "numberType2x2";
	private static final String OPT_NUMBER_TYPE_2x1 = "numberType2x1";
	
	/**
	 * Defaults for the number type, one per size.
	 */
	private static final String OPT_NUMBER_TYPE_DEF_6x5 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_6x2 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_4x4 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_4x2 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_4x1 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_2x2 = "1";
	private static final String OPT_NUMBER_TYPE_DEF_2x1 = "1";

	/**
	 * Keys for the number-color list, read by getDigitalClockNumberColor.
	 */
	private static final String OPT_NUMBER_COLOR_6x5 = "numberColor6x5";
	private static final String OPT_NUMBER_COLOR_6x2 = "numberColor6x2";
	private static final String OPT_NUMBER_COLOR_4x4 = "numberColor4x4";
	private static final String OPT_NUMBER_COLOR_4x2 = "numberColor4x2";
	private static final String OPT_NUMBER_COLOR_4x1 = "numberColor4x1";
	private static final String OPT_NUMBER_COLOR_2x2 = "numberColor2x2";
	private static final String OPT_NUMBER_COLOR_2x1 = "numberColor2x1";
	
	/**
	 * Defaults for the number color, one per size.
	 */
	private static final String OPT_NUMBER_COLOR_DEF_6x5 = "3";
	private static final String OPT_NUMBER_COLOR_DEF_6x2 = "3";
	private static final String OPT_NUMBER_COLOR_DEF_4x4 = "3";
	private static final String OPT_NUMBER_COLOR_DEF_4x2 = "3";
	private static final String OPT_NUMBER_COLOR_DEF_4x1 = "3";
	private static final String OPT_NUMBER_COLOR_DEF_2x2 = "3";
	private static final String OPT_NUMBER_COLOR_DEF_2x1 = "3";
	
	/**
	 * Keys for the number-size list, read by getDigitalClockNumberSize.
	 */
	private static final String OPT_NUMBER_SIZE_6x5 = "numberSize6x5";
	private static final String OPT_NUMBER_SIZE_6x2 = "numberSize6x2";
	private static final String OPT_NUMBER_SIZE_4x4 = "numberSize4x4";
	private static final String OPT_NUMBER_SIZE_4x2 = "numberSize4x2";
	private static final String OPT_NUMBER_SIZE_4x1 = "numberSize4x1";
	private static final String OPT_NUMBER_SIZE_2x2 = "numberSize2x2";
	private static final String OPT_NUMBER_SIZE_2x1 = "numberSize2x1";
	
	/**
	 * Defaults for the number size, one per size.
	 */
	private static final String OPT_NUMBER_SIZE_DEF_6x5 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_6x2 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_4x4 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_4x2 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_4x1 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_2x2 = "2";
	private static final String OPT_NUMBER_SIZE_DEF_2x1 = "2";
	
	/**
	 * Obtained from the application context in actualizaVariablesGlobalesComunes. onPause uses it
	 * to cancel or set the per-widget ticks.
	 */
	private AlarmManager alarmManager;
	/**
	 * Set to the current time plus one second during setup.
	 */
	private Calendar calendar;
	/**
	 * The single widget id that onPause passes to CommonMethods.onUpdate. The tick alarms use the
	 * ids in allids instead.
	 */
	private int widgetId;
	/**
	 * The size key from the extras. It selects the preference XML and is passed to every getter.
	 */
	private String tipoDeReloj;
	private Context contexto;
	/**
	 * The widget ids that onPause loops over, one alarm each. A missing array makes those loops
	 * throw NullPointerException, and an empty array schedules or cancels nothing.
	 */
	private int[] allids;
	private AppWidgetManager appWidgetManager;
	/**
	 * Passed only to createClockTickIntent. It is kept separate from layoutId, which also goes to
	 * CommonMethods.onUpdate.
	 */
	private int layout;
	/**
	 * Passed both to CommonMethods.onUpdate and to every tick intent.
	 */
	private int layoutId;
	/**
	 * Always equal to tipoDeReloj. It is the key argument given to CommonMethods.onUpdate.
	 */
	private String llave;
	private int clockId;
	
	/**
	 * Runs setup before the activity shows anything. The preference XML must be added here so the
	 * screen is populated when it first appears.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The launching intent must carry extras. A null bundle makes this call throw
		// NullPointerException.
		actualizaVariablesGlobalesComunes(getIntent().getExtras());
		
	}


	/**
	 * Copies everything onPause needs out of the extras into fields, then chooses the preference
	 * XML by comparing the size key against each TypeOfClock constant in turn. Absent int extras
	 * read as 0, absent strings and arrays as null.
	 */
	private void actualizaVariablesGlobalesComunes(Bundle extras)
	{
		// The application context is kept, not the activity, so the alarm intents built later in
		// onPause do not depend on this short-lived activity.
		contexto = getApplicationContext();	
		// A null here throws NullPointerException at the first equals call in the chain below.
		tipoDeReloj =  extras.getString(TypeOfClock.CLAVE);
		appWidgetManager = AppWidgetManager.getInstance(contexto);
		// The same array is both looped over and passed into each tick intent, so every intent
		// carries the full id list.
		allids = extras.getIntArray(CommonMethods.APPWIDGET_IDS_LIST);
		layout = extras.getInt(CommonMethods.LAYOUT);
		layoutId = extras.getInt(CommonMethods.LAYOUTID);
		// The same size string serves as the key passed to CommonMethods.onUpdate.
		llave = tipoDeReloj;
		clockId = extras.getInt(CommonMethods.CLOCK_ID);
		
		// Needed in onPause, which runs after the settings are edited, to replace or remove the
		// tick alarms.
		alarmManager = (AlarmManager) contexto.getSystemService(Context.ALARM_SERVICE);
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.SECOND, 1);
		
		// Without this extra, widgetId stays 0 and that value goes to CommonMethods.onUpdate.
		widgetId = extras.getInt(CommonMethods.APPWIDGET_ID);

		
		// Only the first matching branch runs. A size string that matches none of them adds no
		// preferences, which leaves an empty screen.
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
		{
			addPreferencesFromResource(R.xml.settings6x5);
		}
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
		{
			addPreferencesFromResource(R.xml.settings6x2);
		}
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
		{
			addPreferencesFromResource(R.xml.settings4x4);
		}
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
		{
			addPreferencesFromResource(R.xml.settings4x2);
		}
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
		{
			addPreferencesFromResource(R.xml.settings4x1);
		}
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
		{
			addPreferencesFromResource(R.xml.settings2x2);
		}
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
		{
			// The 2x1 clock loads no preference screen
		}
	}
	
	/**
	 * Applies the edited settings as soon as the screen leaves the foreground. The order matters:
	 * the widgets are updated first, then the alarms are reset using the just-saved reloj and
	 * seconds values, and finally the activity closes.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		
		// Called with the application context on every pause, before the widgets are updated.
		CommonMethods.loadAd(getApplicationContext(), "YOUR_AD_ID");
		// Passed straight through to CommonMethods.onUpdate as its update kind.
		int typeOfUpdate = 0;
		int cambiaReloj = PendingIntent.FLAG_UPDATE_CURRENT;
		// Uses the fields filled in onCreate. If onCreate failed on missing extras, these fields
		// are unset when this call runs.
		CommonMethods.onUpdate(contexto, appWidgetManager, widgetId, allids, typeOfUpdate, layoutId, llave, clockId, cambiaReloj);
		
		// Throws NumberFormatException if the stored value is not an integer string, or if the
		// size is unrecognised and the getter returns null. Values of 0 or below fall through both
		// branches, so the alarms stay as they were.
		int relojChangeListParsed = Integer.parseInt(getRelojChangeList(contexto, tipoDeReloj));
		
				
		// A value above 1 removes each widget's repeating tick. Trace: stored "2" parses to 2, so
		// every id in allids has its alarm cancelled and none is set.
		if (relojChangeListParsed > 1)
		{
			// There is one alarm per widget id, so each one has to be cancelled separately.
			for (int i=0 ; i<allids.length; i++)
			{
				// AlarmManager.cancel matches by PendingIntent equality. The intent rebuilt here
				// must use the same action and target as the one scheduled below, or the old alarm
				// keeps firing. The flags argument is 0 here.
				alarmManager.cancel(CommonMethods.createClockTickIntent(contexto, appWidgetManager, allids[i], allids, layout, layoutId, tipoDeReloj, clockId, TypeOfClock.ACTION_ALARM_MANAGER, 0));
			}
		}
		
		// The value 1 is the only one that schedules ticks. Both branches cannot match at once, so
		// a widget is never cancelled and rescheduled in the same pause.
		if (relojChangeListParsed == 1)
		{
			// With seconds shown, the tick repeats every 1000 ms, otherwise every 60000 ms. Trace:
			// 4x4 with no stored flag defaults to true, so the interval is 1000.
			if (getDigitalClockShowSeconds(contexto, tipoDeReloj))
				timeToUpdate = 1000;
			else
				timeToUpdate = 60000;
			
			for (int i=0 ; i<allids.length; i++)
			{
				// A trigger time of 0 on the RTC clock is already in the past, so AlarmManager
				// fires the first tick at once and then repeats at timeToUpdate.
				// FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so
				// re-saving adjusts the existing alarm rather than adding a second one.
				alarmManager.setRepeating(AlarmManager.RTC, 0, timeToUpdate, CommonMethods.createClockTickIntent(contexto, appWidgetManager, allids[i], allids, layout, layoutId, tipoDeReloj, clockId, TypeOfClock.ACTION_ALARM_MANAGER, PendingIntent.FLAG_UPDATE_CURRENT));
	        }
		}
		// Closes the screen after the settings are applied, so the next visit starts a fresh
		// instance from the launcher.
		finish();
	}

	/**
	 * Repeat interval in milliseconds for the tick alarms. It is reassigned in onPause only when
	 * the reloj value is 1.
	 */
	private int timeToUpdate = 60000;
	
	/**
	 * Each getter follows the same pattern: it compares tipoDeReloj with the seven size constants,
	 * reads that size's key, and falls back to that size's default. A null tipoDeReloj throws
	 * NullPointerException on the first equals call.
	 */
	public static String getEscudoChangeList(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_6x5, OPT_ESCUDO_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_6x2, OPT_ESCUDO_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_4x4, OPT_ESCUDO_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_4x2, OPT_ESCUDO_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_4x1, OPT_ESCUDO_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_2x2, OPT_ESCUDO_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_ESCUDO_2x1, OPT_ESCUDO_DEF_2x1);
		// Returned only for a size string that matches no constant, so callers may receive null.
		return null;
	}
	
	/**
	 * onPause parses this result with Integer.parseInt to choose between cancelling and scheduling
	 * the tick alarms.
	 */
	public static String getRelojChangeList(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_6x5, OPT_RELOJ_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_6x2, OPT_RELOJ_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_4x4, OPT_RELOJ_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_4x2, OPT_RELOJ_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_4x1, OPT_RELOJ_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_2x2, OPT_RELOJ_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_RELOJ_2x1, OPT_RELOJ_DEF_2x1);
		// A null here reaches Integer.parseInt in onPause, which throws NumberFormatException.
		return null;
	}	
	
	/**
	 * Returns the stored color string, or the size default, for the given size.
	 */
	public static String getColorChangeList(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_6x5, OPT_COLOR_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_6x2, OPT_COLOR_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_4x4, OPT_COLOR_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_4x2, OPT_COLOR_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_4x1, OPT_COLOR_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_2x2, OPT_COLOR_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_COLOR_2x1, OPT_COLOR_DEF_2x1);
		return null;
	}
	
	/**
	 * Reads the size's boolean flag, or true when it has never been stored.
	 */
	public static boolean getTransparent(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_6x5, OPT_TRANSPARENT_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_6x2, OPT_TRANSPARENT_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_4x4, OPT_TRANSPARENT_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_4x2, OPT_TRANSPARENT_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_4x1, OPT_TRANSPARENT_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_2x2, OPT_TRANSPARENT_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_TRANSPARENT_2x1, OPT_TRANSPARENT_DEF_2x1);
		// An unrecognised size reads as true, the same as every per-size default.
		return true;
	}
	
	/**
	 * Reads the 24-hour flag for the size, defaulting to true.
	 */
	public static boolean getDigitalClock24Mode(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_6x5, OPT_DIGITAL_CLOCK_24_MODE_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_6x2, OPT_DIGITAL_CLOCK_24_MODE_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_4x4, OPT_DIGITAL_CLOCK_24_MODE_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_4x2, OPT_DIGITAL_CLOCK_24_MODE_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_4x1, OPT_DIGITAL_CLOCK_24_MODE_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_2x2, OPT_DIGITAL_CLOCK_24_MODE_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO ))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_24_MODE_2x1, OPT_DIGITAL_CLOCK_24_MODE_DEF_2x1);
		// An unrecognised size yields true, the same as the per-size defaults.
		return true;
	}

	/**
	 * onPause calls this to pick the tick interval, so changing its result changes how often the
	 * alarms fire.
	 */
	public static boolean getDigitalClockShowSeconds(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_6x5, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_6x2, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x4, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x2, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_4x1, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_2x2, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_DIGITAL_CLOCK_SHOW_SECONDS_2x1, OPT_DIGITAL_CLOCK_SHOW_SECONDS_DEF_2x1);
		// An unrecognised size yields false, which would give a 60000 ms interval. In practice
		// onPause fails on such a size earlier, at parseInt.
		return false;
	}
	
	/**
	 * Reads the date flag for the size.
	 */
	public static boolean getDigitalClockShowDate(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_6x5, OPT_SHOW_DATE_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_6x2, OPT_SHOW_DATE_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_4x4, OPT_SHOW_DATE_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_4x2, OPT_SHOW_DATE_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_4x1, OPT_SHOW_DATE_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_2x2, OPT_SHOW_DATE_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SHOW_DATE_2x1, OPT_SHOW_DATE_DEF_2x1);
		return false;
	}
	
	/**
	 * Returns the stored number-type string for the size, falling back to the size default.
	 */
	public static String getDigitalClockNumberType(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_6x5, OPT_NUMBER_TYPE_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_6x2, OPT_NUMBER_TYPE_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_4x4, OPT_NUMBER_TYPE_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_4x2, OPT_NUMBER_TYPE_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_4x1, OPT_NUMBER_TYPE_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_2x2, OPT_NUMBER_TYPE_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_TYPE_2x1, OPT_NUMBER_TYPE_DEF_2x1);
		return null;
	}
	
	/**
	 * Returns the stored number-color string for the size, falling back to the size default.
	 */
	public static String getDigitalClockNumberColor(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_6x5, OPT_NUMBER_COLOR_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_6x2, OPT_NUMBER_COLOR_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_4x4, OPT_NUMBER_COLOR_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_4x2, OPT_NUMBER_COLOR_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_4x1, OPT_NUMBER_COLOR_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_2x2, OPT_NUMBER_COLOR_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_COLOR_2x1, OPT_NUMBER_COLOR_DEF_2x1);
		return null;
	}
	
	/**
	 * Returns the stored number-size string for the size, falling back to the size default.
	 */
	public static String getDigitalClockNumberSize(Context context, String tipoDeReloj)
	{
		if (tipoDeReloj.equals(TypeOfClock.SEISXCINCO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_6x5, OPT_NUMBER_SIZE_DEF_6x5);
		else if (tipoDeReloj.equals(TypeOfClock.SEISXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_6x2, OPT_NUMBER_SIZE_DEF_6x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXCUATRO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_4x4, OPT_NUMBER_SIZE_DEF_4x4);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_4x2, OPT_NUMBER_SIZE_DEF_4x2);
		else if (tipoDeReloj.equals(TypeOfClock.CUATROXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_4x1, OPT_NUMBER_SIZE_DEF_4x1);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXDOS))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_2x2, OPT_NUMBER_SIZE_DEF_2x2);
		else if (tipoDeReloj.equals(TypeOfClock.DOSXUNO))
			return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_NUMBER_SIZE_2x1, OPT_NUMBER_SIZE_DEF_2x1);
		// Reached only when no size constant matches, so callers receive null.
		return null;
	}
}
