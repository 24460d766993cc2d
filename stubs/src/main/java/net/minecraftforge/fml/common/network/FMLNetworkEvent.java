// Stand-in of Forge's FMLNetworkEvent: only the player's joining a world.
package net.minecraftforge.fml.common.network;

public class FMLNetworkEvent
{
	public static class ClientConnectedToServerEvent extends FMLNetworkEvent
	{
	}
}
