// Stand-in of Minecraft 1.12.2's Block: only the members that the mod and the launcher call; no names, no random ticks.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
	protected IBlockState defaultState = new IBlockState(this);

	/**
	 * The name is ignored here; Minecraft stores it as the unlocalized name.
	 */
	public Block func_149663_c(String name)
	{
		return this;
	}

	/**
	 * The flag is ignored here; Minecraft stores it to enable random ticks.
	 */
	public Block func_149675_a(boolean randomly)
	{
		return this;
	}

	public int func_149738_a(World worldIn)
	{
		return 10;
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
	}

	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
	}

	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
	}

	public IBlockState func_176223_P()
	{
		return defaultState;
	}
}
