/*
 * Checks the clock providers end to end in Robolectric. Each test places widgets through the
 * shadow AppWidgetManager, which runs the provider's onUpdate, and then reads the drawn views
 * back. Settings are written straight into the default SharedPreferences, keyed by a setting name
 * plus a size suffix such as showDate2x2, which is where the Preferences getters read them.
 * tapAndLeave plays the round trip from tap to settings screen and back, and the alarm shadow
 * shows which ticks are scheduled.
 */
package com.galvira.releme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.galvira.releme.commons.TypeOfClock;
import com.galvira.releme.preferences.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest
{
	private final Application context = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(context));
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

	/**
	 * Returns null for a view that is not visible, so assertEquals(null, ...) means the field is
	 * hidden.
	 */
	private String text(int widgetId, int viewId)
	{
		TextView view = launcher.getViewFor(widgetId).findViewById(viewId);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
	}

	/** The clock shows a time between the one read before drawing and now. */
	private static void assertShows(long before, String pattern, String shown)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		long after = System.currentTimeMillis();
		// Tries each second from before, clamping the last step to after: with before at 10.2 s
		// and after at 11.5 s it checks 10.2, 11.2 and 11.5, so a drawing that crosses a second
		// boundary still matches.
		for (long time = before; time < after + 1000; time += 1000)
			if (shown.equals(format.format(new Date(Math.min(time, after)))))
				return;
		throw new AssertionError(shown);
	}

	/** Taps the widget and leaves the settings screen that opens, as a user does. */
	private Intent tapAndLeave(int widgetId)
	{
		launcher.getViewFor(widgetId).performClick();
		Intent tap = shadowOf(context).getNextStartedActivity();
		// Pausing is the leaving step; the returned intent lets callers check the extras the tap
		// carried.
		Robolectric.buildActivity(Preferences.class, tap).create().resume().pause();
		return tap;
	}

	@Test
	public void placedWidgetShowsTheTimeAndDateFromTheDefaults()
	{
		long before = System.currentTimeMillis();
		int id = launcher.createWidget(Widget4x2.class, R.layout.widget);
		// The defaults are 24-hour with seconds shown, hence HH:mm:ss; transparency is on by
		// default, which gives a background colour of 0 below.
		assertShows(before, "HH:mm:ss", text(id, R.id.reloj));
		assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()), text(id, R.id.fecha));
		assertEquals(0, ((ColorDrawable) launcher.getViewFor(id).getBackground()).getColor());

		// The 2x1 size hides seconds.
		before = System.currentTimeMillis();
		assertShows(before, "HH:mm", text(launcher.createWidget(Widget2x1.class, R.layout.widget), R.id.reloj));
	}

	@Test
	public void storedSettingsChangeWhatIsDrawn()
	{
		// Only the 2x2 keys change this widget's drawing; relojChangeList6x2 set to 2 makes the
		// later 6x2 widget analog.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("modeTwentyFour2x2", false).putBoolean("showDate2x2", false).putBoolean("transparent2x2", false)
				.putString("colorChangeList2x2", "3").putString("numberColor2x2", "2").putString("relojChangeList6x2", "2").commit();
		long before = System.currentTimeMillis();
		int id = launcher.createWidget(Widget2x2.class, R.layout.widget);
		View widget = launcher.getViewFor(id);
		// With 24-hour mode off the pattern switches to hh and appends the a marker; seconds keep
		// their default.
		assertShows(before, "hh:mm:ss a", text(id, R.id.reloj));
		assertEquals(null, text(id, R.id.fecha));
		// List values pick array items at value minus one, so colour 3 reads colorCodes[2] and
		// number colour 2 reads numberColorCodes[1].
		assertEquals(0xFF1565C0, ((ColorDrawable) widget.getBackground()).getColor());
		assertEquals(0xFFC62828, ((TextView) widget.findViewById(R.id.reloj)).getCurrentTextColor());

		int analog = launcher.createWidget(Widget6x2.class, R.layout.widget);
		assertEquals(null, text(analog, R.id.reloj));
		assertEquals(View.VISIBLE, launcher.getViewFor(analog).findViewById(R.id.relojAnalogico).getVisibility());
	}

	@Test
	public void tapOpensTheSettingsWithTheSixExtrasAndLeavingRedrawsTheWidget()
	{
		int id = launcher.createWidget(Widget6x5.class, R.layout.widget);
		// Set after placing, so the date was drawn at first and only a redraw on leaving can hide
		// it for the final check.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("showDate6x5", false).commit();
		Intent tap = tapAndLeave(id);
		assertEquals(TypeOfClock.SEISXCINCO, tap.getStringExtra(TypeOfClock.CLAVE));
		assertEquals(id, tap.getIntExtra(CommonMethods.APPWIDGET_ID, 0));
		// Only one 6x5 widget is placed, so the id list holds just this one.
		assertArrayEquals(new int[] {id}, tap.getIntArrayExtra(CommonMethods.APPWIDGET_IDS_LIST));
		// LAYOUT carries the root view id R.id.widget, while LAYOUTID carries the layout resource.
		assertEquals(R.id.widget, tap.getIntExtra(CommonMethods.LAYOUT, 0));
		assertEquals(R.layout.widget, tap.getIntExtra(CommonMethods.LAYOUTID, 0));
		assertEquals(R.id.reloj, tap.getIntExtra(CommonMethods.CLOCK_ID, 0));
		assertEquals(null, text(id, R.id.fecha));
	}

	@Test
	public void leavingTheSettingsStartsOrStopsOneTickPerWidget()
	{
		// Three widgets of one size: leaving from one of them reschedules the ticks of all three,
		// which start at 1000 because seconds default to on.
		int[] ids = launcher.createWidgets(Widget4x4.class, R.layout.widget, 3);
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("showSeconds4x4", false).commit();
		tapAndLeave(ids[0]);
		List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(3, scheduled.size());
		for (ScheduledAlarm alarm : scheduled)
			assertEquals(60000, alarm.interval);

		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("showSeconds4x4", true).commit();
		tapAndLeave(ids[1]);
		// Still three, so leaving replaces each widget's tick instead of adding another.
		assertEquals(3, alarms.getScheduledAlarms().size());
		for (ScheduledAlarm alarm : alarms.getScheduledAlarms())
			assertEquals(1000, alarm.interval);

		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("relojChangeList4x4", "2").commit();
		tapAndLeave(ids[2]);
		// An analog clock is not ticked, so leaving removes all three alarms.
		assertEquals(0, alarms.getScheduledAlarms().size());
	}

	@Test
	public void aTickRedrawsTheClockWithTheTimeOfThatMoment() throws Exception
	{
		int id = launcher.createWidget(Widget4x1.class, R.layout.widget);
		String placed = text(id, R.id.reloj);
		// Waiting a second makes the redraw show a different seconds value from the placed one.
		Thread.sleep(1000);
		long before = System.currentTimeMillis();
		// onUpdate set this alarm because the clock is digital with seconds; sending it broadcasts
		// ACTION_ALARM_MANAGER to Widget4x1, and idling the main looper delivers it to onReceive.
		alarms.peekNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertShows(before, "HH:mm:ss", text(id, R.id.reloj));
		assertNotEquals(placed, text(id, R.id.reloj));
	}
}
