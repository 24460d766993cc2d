// Stand-in of Minecraft 1.12.2's SoundCategory: only the one the mod uses.
package net.minecraft.util;

public enum SoundCategory
{
	BLOCKS
}
