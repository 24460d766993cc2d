// Stand-in of Forge's FMLInitializationEvent: a stage of the mod's loading.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent
{
}
