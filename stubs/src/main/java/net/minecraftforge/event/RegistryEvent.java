// Stand-in of Forge's RegistryEvent: Register<T> hands on the registry of T, and reaches only handlers of T.
package net.minecraftforge.event;

import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent
{
	public static class Register<T> extends RegistryEvent
	{
		private final Class<T> type;
		private final IForgeRegistry<T> registry;

		public Register(Class<T> type, IForgeRegistry<T> registry)
		{
			this.type = type;
			this.registry = registry;
		}

		public Class<T> getGenericType()
		{
			return type;
		}

		public IForgeRegistry<T> getRegistry()
		{
			return registry;
		}
	}
}
