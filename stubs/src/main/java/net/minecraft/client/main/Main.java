// Stand-in of the game's launcher with Forge: loads one mod in the game's order, lets the player join a world,
// then runs console lines: /<command> <args>, /help, tab /<command> <args>, place|use|break x y z, tick n.
package net.minecraft.client.main;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.*;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class Main
{
	public static final Map<ResourceLocation, Block> blocks = new LinkedHashMap<>();
	public static final Map<ResourceLocation, Item> items = new LinkedHashMap<>();
	public static MinecraftServer server;
	public static World world;
	private static final EntityPlayer player = new EntityPlayer();
	private static final Properties lang = new Properties();
	private static String modid;

	public static void main(String[] args) throws Exception
	{
		// Takes the mod's class name as its first argument and reads console lines from standard
		// input, unlike the game's launcher, which takes launch options and opens the game window.
		load(Class.forName(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line; (line = in.readLine()) != null;)
		{
			run(line);
		}
	}

	/** Starts the game with the mod, as each start of the game does. */
	public static void load(Class<?> modClass) throws Exception
	{
		new File("mods").mkdirs();
		MinecraftForge.EVENT_BUS = new EventBus();
		blocks.clear();
		items.clear();
		server = new MinecraftServer();
		world = new World();
		modid = modClass.getAnnotation(Mod.class).modid();
		lang.load(new InputStreamReader(Main.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang"), StandardCharsets.UTF_8));
		Object mod = modClass.newInstance();
		ModMetadata metadata = new ModMetadata();
		metadata.modId = modid;
		for(Field field : modClass.getDeclaredFields())
		{
			if(field.isAnnotationPresent(Mod.Instance.class) || field.isAnnotationPresent(Mod.Metadata.class))
			{
				field.set(null, field.isAnnotationPresent(Mod.Instance.class) ? mod : metadata);
			}
		}
		handle(mod, new FMLConstructionEvent());
		handle(mod, new FMLPreInitializationEvent());
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, block -> blocks.put(block.getRegistryName(), block)));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, item -> items.put(item.getRegistryName(), item)));
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		handle(mod, new FMLInitializationEvent());
		// No FMLPostInitializationEvent is sent here, unlike Forge, which sends it to each mod
		// after initialization.
		handle(mod, new FMLServerStartingEvent(server));
		MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
	}

	private static void handle(Object mod, Object event) throws ReflectiveOperationException
	{
		for(Method method : mod.getClass().getMethods())
		{
			if(method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
			{
				method.invoke(mod, event);
			}
		}
	}

	/** Runs one console line. */
	public static void run(String line)
	{
		String[] words = line.split(" ", -1);
		boolean tab = words[0].equals("tab") && words.length > 1;
		CommandBase command = server.commands.get(words[tab ? 1 : 0].replaceFirst("/", ""));
		String[] args = Arrays.copyOfRange(words, tab ? 2 : 1, words.length);
		if(line.equals("/help"))
		{
			server.commands.values().forEach(each -> chat(lang.getProperty(each.func_71518_a(player), each.func_71518_a(player))));
		}else if(line.startsWith("/") && command == null)
		{
			chat("Unknown command. Try /help for a list of commands");
		}else if(line.startsWith("/"))
		{
			try
			{
				command.func_184881_a(server, player, args);
			}catch(CommandException e)
			{
				// The key is looked up in the lang file and shown plain, unlike the game, which
				// translates it with its arguments and shows it in red.
				chat(lang.getProperty(e.getMessage(), e.getMessage()));
			}catch(Throwable e)
			{
				chat("An unknown error occurred while attempting to perform this command");
				System.out.println("Couldn't process command: " + line + ": " + e);
			}
		}else if(tab && command != null)
		{
			System.out.println("[tab] " + String.join(", ", command.func_184883_a(server, player, args, null)));
		}else if(words.length == 4 && Arrays.asList("place", "use", "break").contains(words[0]))
		{
			BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			IBlockState state = world.func_180495_p(pos);
			if(words[0].equals("place"))
			{
				world.func_180501_a(pos, blocks.values().stream().filter(block -> block.getRegistryName().toString().startsWith(modid + ":")).findFirst().get().func_176223_P(), 3);
			}else if(words[0].equals("use"))
			{
				state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
			}else
			{
				world.func_175698_g(pos);
			}
		}else if(words.length == 2 && words[0].equals("tick"))
		{
			world.tick(Integer.parseInt(words[1]));
		}else
		{
			System.out.println("unknown line; see the top of Main.java");
		}
	}

	private static void chat(String text)
	{
		FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().func_146227_a(new TextComponentString(text));
	}
}
