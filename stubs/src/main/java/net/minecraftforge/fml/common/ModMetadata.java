// Stand-in of Forge's ModMetadata: only the mod's id.
package net.minecraftforge.fml.common;

public class ModMetadata
{
	public String modId;
}
