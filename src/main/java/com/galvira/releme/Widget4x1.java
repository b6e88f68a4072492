/*
 * Runs ClockWidget with type CUATROXUNO; ticks reach it through its 4x1 suffix.
 */
package com.galvira.releme;

import com.galvira.releme.commons.TypeOfClock;

public class Widget4x1 extends ClockWidget
{
	public Widget4x1()
	{
		super(TypeOfClock.CUATROXUNO);
	}
}
