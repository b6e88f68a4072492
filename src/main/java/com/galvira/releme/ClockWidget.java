package com.galvira.releme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvira.releme.commons.TypeOfClock;
import com.galvira.releme.preferences.Preferences;

/**
 * The widget provider of every size; each size's subclass names only its clock type. It draws the
 * placed widgets, sets their clock ticking, and redraws a widget on each tick.
 */
public class ClockWidget extends AppWidgetProvider
{
	private final String tipoDeReloj;

	protected ClockWidget(String tipoDeReloj)
	{
		this.tipoDeReloj = tipoDeReloj;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		int[] allids = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// As Preferences.onPause: clock kind 1 ticks every second with seconds shown, else every minute.
		boolean ticks = Integer.parseInt(Preferences.getRelojChangeList(context, tipoDeReloj)) == 1;
		int timeToUpdate = Preferences.getDigitalClockShowSeconds(context, tipoDeReloj) ? 1000 : 60000;
		for (int widgetId : appWidgetIds)
		{
			CommonMethods.onUpdate(context, appWidgetManager, widgetId, allids, 0, R.layout.widget, tipoDeReloj, R.id.reloj, PendingIntent.FLAG_UPDATE_CURRENT);
			if (ticks)
				alarmManager.setRepeating(AlarmManager.RTC, 0, timeToUpdate, CommonMethods.createClockTickIntent(context, appWidgetManager, widgetId, allids, R.id.widget, R.layout.widget, tipoDeReloj, R.id.reloj, TypeOfClock.ACTION_ALARM_MANAGER, PendingIntent.FLAG_UPDATE_CURRENT));
		}
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (!TypeOfClock.ACTION_ALARM_MANAGER.equals(intent.getAction()))
		{
			super.onReceive(context, intent);
			return;
		}
		// A tick: redraw the widget that the alarm's extras name.
		Bundle extras = intent.getExtras();
		CommonMethods.onUpdate(context, AppWidgetManager.getInstance(context), extras.getInt(CommonMethods.APPWIDGET_ID), extras.getIntArray(CommonMethods.APPWIDGET_IDS_LIST), 0, extras.getInt(CommonMethods.LAYOUTID), extras.getString(TypeOfClock.CLAVE), extras.getInt(CommonMethods.CLOCK_ID), PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
