// Stand-in of Minecraft 1.12.2's EntityPlayer: the one player, who also runs the commands; messages go to its chat.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.client.FMLClientHandler;

public class EntityPlayer implements ICommandSender
{
	@Override
	public void func_145747_a(ITextComponent component)
	{
		FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().func_146227_a(component);
	}
}
