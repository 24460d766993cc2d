// Stand-in of Forge's FMLConstructionEvent: a stage of the mod's loading.
package net.minecraftforge.fml.common.event;

public class FMLConstructionEvent
{
}
