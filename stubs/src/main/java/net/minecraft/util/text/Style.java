// Stand-in of Minecraft 1.12.2's Style: only its click event.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;

public class Style
{
	ClickEvent clickEvent;

	public Style func_150241_a(ClickEvent event)
	{
		this.clickEvent = event;
		return this;
	}
}
