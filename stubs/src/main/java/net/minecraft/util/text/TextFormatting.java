// Stand-in of Minecraft 1.12.2's TextFormatting: only the colour the mod uses, as its formatting code.
package net.minecraft.util.text;

public enum TextFormatting
{
	BLUE('9');

	private final char code;

	TextFormatting(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
