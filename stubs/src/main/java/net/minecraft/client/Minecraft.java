// Stand-in of Minecraft 1.12.2's client: only its in-game GUI, for the chat.
package net.minecraft.client;

import net.minecraft.client.gui.GuiIngame;

public class Minecraft
{
	public final GuiIngame field_71456_v = new GuiIngame();
}
