// Stand-in of Forge's IForgeRegistryEntry: a registry entry's name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
	class Impl<V> implements IForgeRegistryEntry<V>
	{
		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		public final V setRegistryName(String modid, String name)
		{
			// A second call overwrites the name here, where Forge throws instead.
			this.registryName = new ResourceLocation(modid, name);
			return (V)this;
		}

		public final ResourceLocation getRegistryName()
		{
			return registryName;
		}
	}
}
