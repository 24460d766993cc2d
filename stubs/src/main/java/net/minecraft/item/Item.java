// Stand-in of Minecraft 1.12.2's Item: a registry entry and no more.
package net.minecraft.item;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
}
