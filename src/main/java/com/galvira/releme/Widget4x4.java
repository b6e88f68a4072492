/*
 * Runs ClockWidget with type CUATROXCUATRO; ticks reach it through its 4x4 suffix.
 */
package com.galvira.releme;

import com.galvira.releme.commons.TypeOfClock;

public class Widget4x4 extends ClockWidget
{
	public Widget4x4()
	{
		super(TypeOfClock.CUATROXCUATRO);
	}
}
