/*
 * A lever block whose on/off state is mirrored to a remote HTTP service, keyed by position and the
 * logged-in user's id. Placing it adds a record and starts a repeating scheduled update that polls
 * the service and applies any differing power state. Right-clicking sends the toggled value before
 * flipping the lever locally, and breaking removes the record. Every hook first checks
 * UserDataManager.logined; when logged out, it only shows a chat alert on the client. Each request
 * is a blocking GET whose IOExceptions are printed and swallowed.
 */
package muka2533.mods.onlinelevermod.block;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import muka2533.mods.onlinelevermod.OnlineLeverMod;
import muka2533.mods.onlinelevermod.util.UserDataManager;

import net.minecraft.block.BlockLever;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.commons.lang3.BooleanUtils;

public class BlockOnlineLever extends BlockLever
{
	public BlockOnlineLever()
	{
		super();
		this.setRegistryName(OnlineLeverMod.MODID,"onlinelever");
		this.func_149663_c("onlinelever");
		this.func_149675_a(true);
	}

	@Override
	public int func_149738_a(World worldIn)
	{
	   // Passed as the delay each time this block schedules its next update, so it sets the
	   // polling interval.
	   return 20;
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if(UserDataManager.logined)
		{
			// The request is sent before the second test is evaluated, so it runs on both sides.
			// The local toggle happens only when the call returned true.
			if (changeBlockToDatabase(pos,state) && !worldIn.field_72995_K)
			{
				// Flips the power property and plays a higher pitch when turning on (0.6) than off
				// (0.5). It then notifies neighbours at this position and at the position one step
				// opposite the facing derived from the state.
				state = state.func_177231_a(field_176359_b);
				worldIn.func_180501_a(pos, state, 3);
				float pitch = state.func_177229_b(field_176359_b) ? 0.6F : 0.5F;
				worldIn.func_184133_a(null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, pitch);
				worldIn.func_175685_c(pos, this, false);
				EnumFacing enumfacing = state.func_177229_b(field_176360_a).func_176852_c();
				worldIn.func_175685_c(pos.func_177972_a(enumfacing.func_176734_d()), this, false);
			}
		}else
		{
			printLoginAlert();
		}
		// Returns true whether or not anything changed, including when logged out.
		return true;
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		if(UserDataManager.logined)
		{
			// The record is always created with power 0. Scheduling here starts the update chain
			// that func_180650_b keeps alive.
			addBlockToDatabase(pos);
			worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
		}else
		{
			printLoginAlert();
		}
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		if(UserDataManager.logined)
		{
			// The remote record is removed first; the parent cleanup below runs even when logged
			// out.
			deleteBlockFromDatabase(pos);
		}else
		{
			printLoginAlert();
		}
		super.func_180663_b(worldIn, pos, state);
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		if(UserDataManager.logined)
		{
			getBlockFromDatabase(pos,worldIn,state);
			// Each run schedules the next. A run while logged out schedules none, which ends the
			// chain for this position.
			worldIn.func_175684_a(pos, this, this.func_149738_a(worldIn));
		}else
		{
			printLoginAlert();
		}
	}
	
	private void printLoginAlert()
	{
		ITextComponent chatcmp = new TextComponentString("ログインしていません。ログインコマンドにてログインしてください。");
		ITextComponent chatcmp2 = new TextComponentString("/onlinelever login [ユーザーID] [パスワード]");
		// Only the client side writes to the chat GUI; on any other side, nothing is shown.
		if(FMLCommonHandler.instance().getSide() == Side.CLIENT)
		{
			FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().func_146227_a(chatcmp);
			FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().func_146227_a(chatcmp2);
		}
	}
	
	private void addBlockToDatabase(BlockPos pos)
	{
		int pos_x = pos.func_177958_n();
		int pos_y = pos.func_177956_o();
		int pos_z = pos.func_177952_p();
		int power = 0;
		int user_id = UserDataManager.getUserID();
		try
		{
			// The response body is only echoed to standard output and its content is not checked,
			// so the block stays placed whatever the service replies.
			URL url = new URL("http://api-host.example/onlinelever/java/index.php?type=add&pos_x="+pos_x+"&pos_y="+pos_y+"&pos_z="+pos_z+"&power="+power+"&user_id="+user_id);
			HttpURLConnection connection = null;
			try
			{
				connection = (HttpURLConnection)url.openConnection();
				connection.setRequestMethod("GET");
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					try (InputStreamReader isr = new InputStreamReader(connection.getInputStream(),StandardCharsets.UTF_8);BufferedReader reader = new BufferedReader(isr))
					{
						String line = null;
						while ((line = reader.readLine()) != null)
						{
							System.out.println(line);
						}
					}
				}
			}finally
			{
				if(connection != null)
				{
					connection.disconnect();
				}
			}
		}catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	private void deleteBlockFromDatabase(BlockPos pos)
	{
		int pos_x = pos.func_177958_n();
		int pos_y = pos.func_177956_o();
		int pos_z = pos.func_177952_p();
		int user_id = UserDataManager.getUserID();
		try
		{
			// As with add, the reply is only printed, and nothing here stops the block from being
			// broken.
			URL url = new URL("http://api-host.example/onlinelever/java/index.php?type=delete&pos_x="+pos_x+"&pos_y="+pos_y+"&pos_z="+pos_z+"&user_id="+user_id);
			HttpURLConnection connection = null;
			try
			{
				connection = (HttpURLConnection)url.openConnection();
				connection.setRequestMethod("GET");
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					try (InputStreamReader isr = new InputStreamReader(connection.getInputStream(),StandardCharsets.UTF_8);BufferedReader reader = new BufferedReader(isr))
					{
						String line = null;
						while ((line = reader.readLine()) != null)
						{
							System.out.println(line);
						}
					}
				}
			}finally
			{
				if(connection != null)
				{
					connection.disconnect();
				}
			}
		}catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	private boolean changeBlockToDatabase(BlockPos pos,IBlockState state)
	{
		// the lever is about to toggle, so the stored power is the inverse of the current state
		int power = BooleanUtils.toInteger(!state.func_177229_b(field_176359_b));
		int pos_x = pos.func_177958_n();
		int pos_y = pos.func_177956_o();
		int pos_z = pos.func_177952_p();
		int user_id = UserDataManager.getUserID();
		try
		{
			// Example: a lever that is currently on sends power=0 in this request.
			URL url = new URL("http://api-host.example/onlinelever/java/index.php?type=set&pos_x="+pos_x+"&pos_y="+pos_y+"&pos_z="+pos_z+"&user_id="+user_id+"&power="+power);
			HttpURLConnection connection = null;
			try
			{
				connection = (HttpURLConnection)url.openConnection();
				connection.setRequestMethod("GET");
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					try (InputStreamReader isr = new InputStreamReader(connection.getInputStream(),StandardCharsets.UTF_8);BufferedReader reader = new BufferedReader(isr))
					{
						String line = null;
						while ((line = reader.readLine()) != null)
						{
							System.out.println(line);
						}
					}
				}
			}finally
			{
				if(connection != null)
				{
					connection.disconnect();
				}
			}
		}catch (IOException ex)
		{
			ex.printStackTrace();
			// Only a thrown IOException yields false. A non-200 status still returns true, so the
			// lever toggles locally even then.
			return false;
		}
		return true;
	}
	
	private void getBlockFromDatabase(BlockPos pos,World worldIn,IBlockState state)
	{
		int pos_x = pos.func_177958_n();
		int pos_y = pos.func_177956_o();
		int pos_z = pos.func_177952_p();
		int user_id = UserDataManager.getUserID();
		try
		{
			URL url = new URL("http://api-host.example/onlinelever/java/index.php?type=get&pos_x="+pos_x+"&pos_y="+pos_y+"&pos_z="+pos_z+"&user_id="+user_id);
			HttpURLConnection connection = null;
			try
			{
				connection = (HttpURLConnection)url.openConnection();
				connection.setRequestMethod("GET");
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					try (InputStreamReader isr = new InputStreamReader(connection.getInputStream(),StandardCharsets.UTF_8);BufferedReader reader = new BufferedReader(isr))
					{
						String line = null;
						while ((line = reader.readLine()) != null)
						{
							// Reply lines are key:value. For power:1 against an unpowered lever,
							// the state is set to on; power:0 against a lever that is off changes
							// nothing.
							String[] keyandvalue = line.split(":");
							if(keyandvalue.length == 2)
							{
								if(keyandvalue[0].equals("power"))
								{
									// Any non-zero number counts as powered, so power:2 turns the
									// lever on just like power:1.
									boolean powered = Integer.parseInt(keyandvalue[1]) != 0;
									// only update the world when the server state differs from the lever
									if(!worldIn.field_72995_K && state.func_177229_b(field_176359_b) != powered)
									{
										// Because state is reassigned, a later power line in the
										// same reply is compared against this new value rather
										// than the original.
										state = state.func_177226_a(field_176359_b, powered);
										worldIn.func_180501_a(pos, state, 3);
										float pitch = state.func_177229_b(field_176359_b) ? 0.6F : 0.5F;
										worldIn.func_184133_a(null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, pitch);
										worldIn.func_175685_c(pos, this, false);
										EnumFacing enumfacing = state.func_177229_b(field_176360_a).func_176852_c();
										worldIn.func_175685_c(pos.func_177972_a(enumfacing.func_176734_d()), this, false);
									}
								}
							}
						}
					}
				}
			}finally
			{
				if(connection != null)
				{
					connection.disconnect();
				}
			}
		}catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
}
