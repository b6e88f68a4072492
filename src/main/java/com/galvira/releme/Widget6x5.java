/*
 * Runs ClockWidget with type SEISXCINCO; ticks reach it through its 6x5 suffix.
 */
package com.galvira.releme;

import com.galvira.releme.commons.TypeOfClock;

public class Widget6x5 extends ClockWidget
{
	public Widget6x5()
	{
		super(TypeOfClock.SEISXCINCO);
	}
}
