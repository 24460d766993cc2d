// Stand-in of Minecraft 1.12.2's ClickEvent: what it opens.
package net.minecraft.util.text.event;

public class ClickEvent
{
	private final String value;

	/**
	 * Ignores the action; the game keeps it.
	 */
	public ClickEvent(Action action, String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	public enum Action
	{
		OPEN_URL
	}
}
