/*
 * Runs ClockWidget with type DOSXUNO, whose suffix after the last dot must be 2x1.
 */
package com.galvira.releme;

import com.galvira.releme.commons.TypeOfClock;

public class Widget2x1 extends ClockWidget
{
	public Widget2x1()
	{
		super(TypeOfClock.DOSXUNO);
	}
}
