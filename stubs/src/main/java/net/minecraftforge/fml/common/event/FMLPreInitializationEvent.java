// Stand-in of Forge's FMLPreInitializationEvent: a stage of the mod's loading.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent
{
}
