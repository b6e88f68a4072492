package com.galvira.releme;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.galvira.releme.commons.TypeOfClock;
import com.galvira.releme.preferences.Preferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import ads.AdService;

/**
 * Drawing and intents shared by the widget providers and the settings screen.
 */
public class CommonMethods
{
	/**
	 * Extras keys of the intents that open the settings screen and that make the clock tick.
	 */
	public static String APPWIDGET_ID = "com.galvira.releme.appwidgetid";
	public static String APPWIDGET_IDS_LIST = "com.galvira.releme.appwidgetidslist";
	public static String LAYOUT = "com.galvira.releme.layout";
	public static String LAYOUTID = "com.galvira.releme.layoutid";
	public static String CLOCK_ID = "com.galvira.releme.clockid";

	public static void loadAd(Context context, String adUnitId)
	{
		AdService.request(context, adUnitId);
	}

	/**
	 * Draws one widget of clock type llave from its settings, with the current time, and sets its
	 * tap to open the settings screen. cambiaReloj holds the flags of that tap's PendingIntent.
	 */
	public static void onUpdate(Context context, AppWidgetManager appWidgetManager, int widgetId, int[] allids, int typeOfUpdate, int layoutId, String llave, int clockId, int cambiaReloj)
	{
		RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);

		views.setImageViewResource(R.id.escudo, context.getResources().getIdentifier("escudo" + Preferences.getEscudoChangeList(context, llave), "drawable", context.getPackageName()));

		boolean digital = Integer.parseInt(Preferences.getRelojChangeList(context, llave)) == 1;
		views.setViewVisibility(clockId, digital ? View.VISIBLE : View.GONE);
		views.setViewVisibility(R.id.relojAnalogico, digital ? View.GONE : View.VISIBLE);

		int fondo = Preferences.getTransparent(context, llave) ? Color.TRANSPARENT : Color.parseColor(item(context, R.array.colorCodes, Preferences.getColorChangeList(context, llave)));
		views.setInt(R.id.widget, "setBackgroundColor", fondo);

		boolean twentyFour = Preferences.getDigitalClock24Mode(context, llave);
		String pattern = (twentyFour ? "HH:mm" : "hh:mm") + (Preferences.getDigitalClockShowSeconds(context, llave) ? ":ss" : "") + (twentyFour ? "" : " a");
		Date now = new Date();
		SpannableString hora = new SpannableString(new SimpleDateFormat(pattern).format(now));
		hora.setSpan(new TypefaceSpan(item(context, R.array.numberTypefaces, Preferences.getDigitalClockNumberType(context, llave))), 0, hora.length(), 0);
		int numberColor = Color.parseColor(item(context, R.array.numberColorCodes, Preferences.getDigitalClockNumberColor(context, llave)));
		views.setTextViewText(clockId, hora);
		views.setTextColor(clockId, numberColor);
		views.setTextViewTextSize(clockId, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(item(context, R.array.numberSizeValues, Preferences.getDigitalClockNumberSize(context, llave))));

		views.setViewVisibility(R.id.fecha, Preferences.getDigitalClockShowDate(context, llave) ? View.VISIBLE : View.GONE);
		views.setTextViewText(R.id.fecha, DateFormat.getDateInstance(DateFormat.MEDIUM).format(now));
		views.setTextColor(R.id.fecha, numberColor);

		Intent intent = new Intent(context, Preferences.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		putWidgetExtras(intent, widgetId, allids, R.id.widget, layoutId, llave, clockId);
		views.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(context, widgetId, intent, cambiaReloj | PendingIntent.FLAG_IMMUTABLE));

		appWidgetManager.updateAppWidget(widgetId, views);
	}

	/**
	 * The tick of one widget: a broadcast to the provider of size tipoDeReloj (class WidgetNxM, as
	 * the type's suffix), carrying the same extras as the widget's tap.
	 */
	public static PendingIntent createClockTickIntent(Context context, AppWidgetManager appWidgetManager, int widgetId, int[] allids, int layout, int layoutId, String tipoDeReloj, int clockId, String action, int flags)
	{
		Intent intent = new Intent(action).setClassName(context, "com.galvira.releme.Widget" + tipoDeReloj.substring(tipoDeReloj.lastIndexOf('.') + 1));
		putWidgetExtras(intent, widgetId, allids, layout, layoutId, tipoDeReloj, clockId);
		return PendingIntent.getBroadcast(context, widgetId, intent, flags | PendingIntent.FLAG_IMMUTABLE);
	}

	private static void putWidgetExtras(Intent intent, int widgetId, int[] allids, int layout, int layoutId, String llave, int clockId)
	{
		intent.putExtra(TypeOfClock.CLAVE, llave);
		intent.putExtra(APPWIDGET_ID, widgetId);
		intent.putExtra(APPWIDGET_IDS_LIST, allids);
		intent.putExtra(LAYOUT, layout);
		intent.putExtra(LAYOUTID, layoutId);
		intent.putExtra(CLOCK_ID, clockId);
	}

	/** The item of a resource array that a list setting's value "1".."n" picks. */
	private static String item(Context context, int arrayId, String value)
	{
		return context.getResources().getStringArray(arrayId)[Integer.parseInt(value) - 1];
	}
}
