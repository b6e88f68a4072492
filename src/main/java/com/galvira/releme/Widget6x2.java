/*
 * Runs ClockWidget with type SEISXDOS; ticks reach it through its 6x2 suffix.
 */
package com.galvira.releme;

import com.galvira.releme.commons.TypeOfClock;

public class Widget6x2 extends ClockWidget
{
	public Widget6x2()
	{
		super(TypeOfClock.SEISXDOS);
	}
}
