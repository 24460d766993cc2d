// Stand-in of Minecraft 1.12.2's TextComponentString: a text, its style and its siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent
{
	private final String text;
	private Style style = new Style();
	private final List<ITextComponent> siblings = new ArrayList<>();

	public TextComponentString(String text)
	{
		this.text = text;
	}

	@Override
	public ITextComponent func_150255_a(Style style)
	{
		this.style = style;
		return this;
	}

	@Override
	public ITextComponent func_150257_a(ITextComponent component)
	{
		siblings.add(component);
		return this;
	}

	/** The text as the chat shows it: a click event's URL follows its text in angle brackets. */
	@Override
	public String toString()
	{
		// The game's toString instead lists text, siblings and style as fields.
		StringBuilder all = new StringBuilder(text);
		if(style.clickEvent != null)
		{
			all.append(" <").append(style.clickEvent.getValue()).append('>');
		}
		siblings.forEach(all::append);
		return all.toString();
	}
}
