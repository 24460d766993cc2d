// Stand-in of Minecraft 1.12.2's ItemBlock: the item of a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item
{
	/**
	 * Links itself on creation; the game links when the item is registered.
	 */
	public ItemBlock(Block block)
	{
		BLOCK_TO_ITEM.put(block, this);
	}
}
