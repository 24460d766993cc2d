// Stand-in of Minecraft 1.12.2's IBlockState and its properties: one immutable class, a block and its property values.
package net.minecraft.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;

public final class IBlockState
{
	private final Block block;
	private final Map<Property<?>, Object> values;

	public IBlockState(Block block)
	{
		this(block, new LinkedHashMap<>());
	}

	private IBlockState(Block block, Map<Property<?>, Object> values)
	{
		this.block = block;
		this.values = values;
	}

	public Block func_177230_c()
	{
		return block;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T func_177229_b(Property<T> property)
	{
		// A property the state lacks gives null here; Minecraft throws IllegalArgumentException.
		return (T)values.get(property);
	}

	public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(Property<T> property, V value)
	{
		// Adds any property or value here; Minecraft throws IllegalArgumentException for one the
		// block does not have.
		Map<Property<?>, Object> copy = new LinkedHashMap<>(values);
		copy.put(property, value);
		return new IBlockState(block, copy);
	}

	public <T extends Comparable<T>> IBlockState func_177231_a(Property<T> property)
	{
		List<T> allowed = property.values;
		return func_177226_a(property, allowed.get((allowed.indexOf(func_177229_b(property)) + 1) % allowed.size()));
	}

	@Override
	public String toString()
	{
		return block.getRegistryName() + (values.isEmpty() ? "" : values.toString());
	}

	public static final class Property<T extends Comparable<T>>
	{
		private final String name;
		final List<T> values;

		public Property(String name, List<T> values)
		{
			this.name = name;
			this.values = values;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}
}
