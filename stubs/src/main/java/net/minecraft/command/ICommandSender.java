// Stand-in of Minecraft 1.12.2's ICommandSender: who runs a command.
package net.minecraft.command;

public interface ICommandSender
{
}
