// Stand-in of Minecraft 1.12.2's BlockLever: its two properties, its default state (facing north, unpowered) and its break.
package net.minecraft.block;

import java.util.Arrays;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Use does nothing here, unlike the game's lever, which toggles powered.
 */
public class BlockLever extends Block
{
	public static final IBlockState.Property<BlockLever.EnumOrientation> field_176360_a = new IBlockState.Property<>("facing", Arrays.asList(EnumOrientation.values()));
	public static final IBlockState.Property<Boolean> field_176359_b = new IBlockState.Property<>("powered", Arrays.asList(false, true));

	public BlockLever()
	{
		defaultState = new IBlockState(this).func_177226_a(field_176360_a, EnumOrientation.NORTH).func_177226_a(field_176359_b, false);
	}

	/** As the game: a powered lever tells its neighbours and the block it hangs on that it is gone. */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		if(state.func_177229_b(field_176359_b))
		{
			worldIn.func_175685_c(pos, this, false);
			worldIn.func_175685_c(pos.func_177972_a(state.func_177229_b(field_176360_a).func_176852_c().func_176734_d()), this, false);
		}
	}

	public enum EnumOrientation
	{
		DOWN_X(EnumFacing.DOWN), EAST(EnumFacing.EAST), WEST(EnumFacing.WEST), SOUTH(EnumFacing.SOUTH),
		NORTH(EnumFacing.NORTH), UP_Z(EnumFacing.UP), UP_X(EnumFacing.UP), DOWN_Z(EnumFacing.DOWN);

		private final EnumFacing facing;

		EnumOrientation(EnumFacing facing)
		{
			this.facing = facing;
		}

		public EnumFacing func_176852_c()
		{
			return facing;
		}

		@Override
		public String toString()
		{
			return name().toLowerCase();
		}
	}
}
