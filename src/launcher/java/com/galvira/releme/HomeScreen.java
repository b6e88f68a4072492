/*
 * Runs one JUnit test under Robolectric from main, printing each failure's trace and exiting with
 * 0 on success or 1 otherwise. The test places a widget of every provider class through the shadow
 * AppWidgetManager and describes what each drew. It then taps the last widget, builds the activity
 * that the tap started from the tap's own intent, and prints that screen's settings. After pausing
 * the screen, it describes the same widget again.
 */
package com.galvira.releme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.TextView;

import com.galvira.releme.preferences.Preferences;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The start: runs the app in its host, Robolectric, doing the home screen's part only. It places one
 * widget of each size through its provider, prints what each shows, taps one, prints the settings
 * that its screen lists, and leaves that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen
{
	public static void main(String[] args)
	{
		// JUnitCore honours @RunWith, so the test runs inside Robolectric's Android environment
		// rather than on a bare JVM.
		Result result = new JUnitCore().run(HomeScreen.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run()
	{
		Application application = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(application));
		// Widget6x5 comes last, so it is the view the loop leaves in widget and the one tapped.
		Class<?>[] sizes = {Widget2x1.class, Widget2x2.class, Widget4x1.class, Widget4x2.class, Widget4x4.class, Widget6x2.class, Widget6x5.class};
		View widget = null;
		for (Class<?> size : sizes)
		{
			// createWidget builds the provider and calls its onUpdate, which draws through
			// CommonMethods.onUpdate; asSubclass throws if a listed class is not a ClockWidget.
			int id = launcher.createWidget(size.asSubclass(ClockWidget.class), R.layout.widget);
			widget = launcher.getViewFor(id);
			System.out.println(size.getSimpleName() + " (id " + id + "): " + describe(widget));
		}

		System.out.println("Tapping the last widget");
		widget.performClick();
		Intent tap = shadowOf(application).getNextStartedActivity();
		// The tap's extras carry the widget's clock type, and PreferencesTest checks that the
		// screen then lists that size's settings.
		ActivityController<Preferences> screen = Robolectric.buildActivity(Preferences.class, tap).create().start().resume();
		PreferenceScreen preferences = screen.get().getPreferenceScreen();
		for (int i = 0; i < preferences.getPreferenceCount(); i++)
		{
			Preference preference = preferences.getPreference(i);
			Object value = preference instanceof CheckBoxPreference ? ((CheckBoxPreference) preference).isChecked() : preference.getSummary();
			System.out.println("  " + preference.getTitle() + ": " + value);
		}
		// Pausing is the leaving step, which ClockWidgetTest shows redraws the widget, so the
		// second description reflects the stored settings.
		screen.pause();
		System.out.println("Left the settings; the widget shows: " + describe(widget));
	}

	private static String describe(View widget)
	{
		TextView reloj = widget.findViewById(R.id.reloj);
		TextView fecha = widget.findViewById(R.id.fecha);
		ColorDrawable fondo = (ColorDrawable) widget.findViewById(R.id.widget).getBackground();
		// A hidden clock counts as analog; a background without a ColorDrawable prints as
		// #00000000, the same as a transparent one, since Color.TRANSPARENT is 0.
		return (reloj.getVisibility() == View.VISIBLE ? "digital " + reloj.getText() : "analog")
				+ (fecha.getVisibility() == View.VISIBLE ? ", " + fecha.getText() : ", no date")
				+ String.format(", digits #%08X, background #%08X", reloj.getCurrentTextColor(), fondo == null ? 0 : fondo.getColor());
	}
}
