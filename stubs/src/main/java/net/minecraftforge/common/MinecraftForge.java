// Stand-in of Forge's MinecraftForge: its event bus, made anew by the launcher at each start.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
	/**
	 * Not final, unlike Forge's, so it can be swapped.
	 */
	public static EventBus EVENT_BUS = new EventBus();
}
