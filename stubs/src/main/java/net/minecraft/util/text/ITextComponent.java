// Stand-in of Minecraft 1.12.2's ITextComponent: only the members that the mod calls.
package net.minecraft.util.text;

public interface ITextComponent
{
	ITextComponent func_150255_a(Style style);

	ITextComponent func_150257_a(ITextComponent component);
}
