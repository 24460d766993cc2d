// Stand-in of Forge's ModelRegistryEvent: the time to bind models.
package net.minecraftforge.client.event;

public class ModelRegistryEvent
{
}
