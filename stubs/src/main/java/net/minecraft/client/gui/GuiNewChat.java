// Stand-in of Minecraft 1.12.2's chat: prints each message as a line "[chat] text" and keeps it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class GuiNewChat
{
	public final List<String> lines = new ArrayList<>();

	public void func_146227_a(ITextComponent component)
	{
		lines.add(component.toString());
		System.out.println("[chat] " + component);
	}
}
