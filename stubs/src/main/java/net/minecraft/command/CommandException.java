// Stand-in of Minecraft 1.12.2's CommandException.
package net.minecraft.command;

public class CommandException extends Exception
{
	/**
	 * Drops the format arguments, unlike the game, which keeps them.
	 */
	public CommandException(String message, Object... objects)
	{
		super(message);
	}
}
