// Stand-in of Minecraft 1.12.2's World, the server's: block states by position and pending ticks; changes print a line.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class World
{
	private static final IBlockState AIR = new Block().setRegistryName("minecraft", "air").func_176223_P();

	public final boolean field_72995_K = false;
	private final Map<BlockPos, IBlockState> states = new HashMap<>();
	private final Map<List<Object>, Long> pending = new LinkedHashMap<>();
	private final Random random = new Random();
	private long time;
	public final List<BlockPos> told = new ArrayList<>();

	public IBlockState func_180495_p(BlockPos pos)
	{
		return states.getOrDefault(pos, AIR);
	}

	/** As the game: breakBlock and onBlockAdded only when the block changes. */
	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		IBlockState old = func_180495_p(pos);
		if(state == AIR)
		{
			states.remove(pos);
		}else
		{
			states.put(pos, state);
		}
		System.out.println("[world] " + pos + ": " + state);
		if(old.func_177230_c() != state.func_177230_c())
		{
			old.func_177230_c().func_180663_b(this, pos, old);
			state.func_177230_c().func_176213_c(this, pos, state);
		}
		return true;
	}

	public boolean func_175698_g(BlockPos pos)
	{
		return func_180501_a(pos, AIR, 3);
	}

	/**
	 * Only prints, unlike the game, which plays the sound.
	 */
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
		System.out.println("[sound] " + sound + " at " + pos + ", pitch " + pitch);
	}

	/**
	 * Only records the position, unlike the game, which updates the neighbours.
	 */
	public void func_175685_c(BlockPos pos, Block block, boolean updateObservers)
	{
		told.add(pos);
		System.out.println("[world] neighbours of " + pos + " told");
	}

	/** One pending tick per position and block, as the game. */
	public void func_175684_a(BlockPos pos, Block block, int delay)
	{
		pending.putIfAbsent(Arrays.asList(pos, block), time + delay);
	}

	/** Runs n ticks: a due tick updates its block where that block still stands. */
	public void tick(int n)
	{
		for(int i = 0; i < n; i++)
		{
			time++;
			for(List<Object> due : new ArrayList<>(pending.keySet()))
			{
				if(pending.get(due) <= time)
				{
					pending.remove(due);
					BlockPos pos = (BlockPos)due.get(0);
					IBlockState state = func_180495_p(pos);
					if(state.func_177230_c() == due.get(1))
					{
						state.func_177230_c().func_180650_b(this, pos, state, random);
					}
				}
			}
		}
	}
}
