// Stand-in of Minecraft 1.12.2's SoundEvents: only the lever's click.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents
{
	public static final SoundEvent field_187750_dc = new SoundEvent(new ResourceLocation("block.lever.click"));
}
