// Stand-in of Minecraft 1.12.2's MinecraftServer: only its commands, by name.
package net.minecraft.server;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandBase;

public class MinecraftServer
{
	public final Map<String, CommandBase> commands = new TreeMap<>();
}
