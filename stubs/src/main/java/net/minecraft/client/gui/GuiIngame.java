// Stand-in of Minecraft 1.12.2's in-game GUI: only its chat.
package net.minecraft.client.gui;

public class GuiIngame
{
	private final GuiNewChat chat = new GuiNewChat();

	public GuiNewChat func_146158_b()
	{
		return chat;
	}
}
