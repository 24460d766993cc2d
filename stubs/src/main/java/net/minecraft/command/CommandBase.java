// Stand-in of Minecraft 1.12.2's CommandBase: only the members that the mod and the launcher call.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase
{
	public abstract String func_71517_b();

	public abstract String func_71518_a(ICommandSender sender);

	public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

	public int func_82362_a()
	{
		return 4;
	}

	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
	{
		return Collections.emptyList();
	}

	public static List<String> func_71530_a(String[] args, String... words)
	{
		String last = args[args.length - 1];
		List<String> matching = new ArrayList<>();
		for(String word : words)
		{
			if(word.regionMatches(true, 0, last, 0, last.length()))
			{
				matching.add(word);
			}
		}
		return matching;
	}
}
