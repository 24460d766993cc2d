// Stand-in of Forge's FMLServerStartingEvent: where a mod registers its commands.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandBase;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent
{
	private final MinecraftServer server;

	public FMLServerStartingEvent(MinecraftServer server)
	{
		this.server = server;
	}

	/**
	 * Binds only the func_71517_b key; Forge's command handler binds aliases too.
	 */
	public void registerServerCommand(CommandBase command)
	{
		server.commands.put(command.func_71517_b(), command);
	}
}
