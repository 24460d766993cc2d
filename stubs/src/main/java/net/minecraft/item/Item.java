// Stand-in of Minecraft 1.12.2's Item: a registry entry, and the item of each block.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
	static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

	/**
	 * A block without an item gives null here; the game gives air.
	 */
	public static Item func_150898_a(Block block)
	{
		return BLOCK_TO_ITEM.get(block);
	}
}
