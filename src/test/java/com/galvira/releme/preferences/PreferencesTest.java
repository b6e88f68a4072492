/*
 * Checks the settings screen and the static Preferences getters against the same default
 * SharedPreferences. The tap helper places a widget and returns the intent its tap started, so
 * each screen is built as it would be from a home screen. The first test edits settings on that
 * screen and reads them back through the getters. The second pins each size's defaults and the
 * fallbacks for a type that no provider uses.
 */
package com.galvira.releme.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;

import com.galvira.releme.ClockWidget;
import com.galvira.releme.R;
import com.galvira.releme.Widget2x1;
import com.galvira.releme.Widget4x4;
import com.galvira.releme.commons.TypeOfClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest
{
	private final Application context = RuntimeEnvironment.getApplication();

	private Intent tap(Class<? extends ClockWidget> size)
	{
		ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(context));
		// createWidget draws the widget, which sets the tap intent that performClick then starts.
		launcher.getViewFor(launcher.createWidget(size, R.layout.widget)).performClick();
		return shadowOf(context).getNextStartedActivity();
	}

	@Test
	public void tapOpensTheSizeSettingsAndTheGettersReadWhatTheScreenStores()
	{
		// Only create runs here, so no leaving step redraws widgets or touches alarms.
		PreferenceScreen screen = Robolectric.buildActivity(Preferences.class, tap(Widget4x4.class)).create().get().getPreferenceScreen();
		assertEquals(10, screen.getPreferenceCount());
		for (int i = 0; i < 10; i++)
			assertTrue(screen.getPreference(i).getKey().endsWith("4x4"));

		((ListPreference) screen.findPreference("relojChangeList4x4")).setValue("2");
		((CheckBoxPreference) screen.findPreference("showDate4x4")).setChecked(false);
		// Changing the screen's preferences persists their values, which is why the static getters
		// see them at once.
		assertEquals("2", Preferences.getRelojChangeList(context, TypeOfClock.CUATROXCUATRO));
		assertFalse(Preferences.getDigitalClockShowDate(context, TypeOfClock.CUATROXCUATRO));
		// The 4x2 type keeps its default of 1, so each size's keys are separate.
		assertEquals("1", Preferences.getRelojChangeList(context, TypeOfClock.CUATROXDOS));

		// The 2x1 size loads no settings.
		assertNull(Robolectric.buildActivity(Preferences.class, tap(Widget2x1.class)).create().get().getPreferenceScreen());
	}

	@Test
	public void gettersGiveEachSizeDefaultsAndTheirFallbacksForAnUnknownType()
	{
		// All seven provider types share these defaults except seconds, which only 2x1 turns off;
		// colour 7 goes unused while transparency is on, because CommonMethods picks TRANSPARENT
		// first.
		for (String type : new String[] {TypeOfClock.DOSXUNO, TypeOfClock.DOSXDOS, TypeOfClock.CUATROXUNO, TypeOfClock.CUATROXDOS, TypeOfClock.CUATROXCUATRO, TypeOfClock.SEISXDOS, TypeOfClock.SEISXCINCO})
		{
			assertEquals("1", Preferences.getEscudoChangeList(context, type));
			assertEquals("1", Preferences.getRelojChangeList(context, type));
			assertEquals("7", Preferences.getColorChangeList(context, type));
			assertTrue(Preferences.getTransparent(context, type));
			assertTrue(Preferences.getDigitalClock24Mode(context, type));
			assertEquals(!type.equals(TypeOfClock.DOSXUNO), Preferences.getDigitalClockShowSeconds(context, type));
			assertTrue(Preferences.getDigitalClockShowDate(context, type));
			assertEquals("1", Preferences.getDigitalClockNumberType(context, type));
			assertEquals("3", Preferences.getDigitalClockNumberColor(context, type));
			assertEquals("2", Preferences.getDigitalClockNumberSize(context, type));
		}
		// Same form as a real type but with no provider: the list getters give null, and
		// Integer.parseInt in CommonMethods throws NumberFormatException on such a null.
		String unknown = "com.galvira.releme.3x3";
		assertNull(Preferences.getEscudoChangeList(context, unknown));
		assertNull(Preferences.getRelojChangeList(context, unknown));
		assertNull(Preferences.getColorChangeList(context, unknown));
		assertTrue(Preferences.getTransparent(context, unknown));
		assertTrue(Preferences.getDigitalClock24Mode(context, unknown));
		// Unlike the sized defaults, seconds and date fall back to off, while transparency and
		// 24-hour mode fall back to on.
		assertFalse(Preferences.getDigitalClockShowSeconds(context, unknown));
		assertFalse(Preferences.getDigitalClockShowDate(context, unknown));
		assertNull(Preferences.getDigitalClockNumberType(context, unknown));
		assertNull(Preferences.getDigitalClockNumberColor(context, unknown));
		assertNull(Preferences.getDigitalClockNumberSize(context, unknown));
	}
}
