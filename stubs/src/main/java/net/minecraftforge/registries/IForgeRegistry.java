// Stand-in of Forge's IForgeRegistry: where entries of one type are registered.
package net.minecraftforge.registries;

public interface IForgeRegistry<V>
{
	void register(V value);
}
