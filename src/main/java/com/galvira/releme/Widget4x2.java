/*
 * Runs ClockWidget with type CUATROXDOS; ticks reach it through its 4x2 suffix.
 */
package com.galvira.releme;

import com.galvira.releme.commons.TypeOfClock;

public class Widget4x2 extends ClockWidget
{
	public Widget4x2()
	{
		super(TypeOfClock.CUATROXDOS);
	}
}
