// Stand-in of Minecraft 1.12.2's EntityPlayer: the one player, who also runs the commands.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;

public class EntityPlayer implements ICommandSender
{
}
