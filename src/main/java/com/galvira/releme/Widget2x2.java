/*
 * Runs ClockWidget with type DOSXDOS; ticks reach this class through its 2x2 suffix.
 */
package com.galvira.releme;

import com.galvira.releme.commons.TypeOfClock;

public class Widget2x2 extends ClockWidget
{
	public Widget2x2()
	{
		super(TypeOfClock.DOSXDOS);
	}
}
