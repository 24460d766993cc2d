/*
 * Forge entry point that wires the mod together. It owns the single lever block instance and
 * registers that block and its item form. At initialization it loads saved user data and registers
 * the event handler, and it adds the command each time a server starts. The instance registers
 * itself on the event bus during construction, so its @SubscribeEvent methods receive the later
 * block, item and model registry events.
 */
package muka2533.mods.onlinelevermod;

import muka2533.mods.onlinelevermod.block.BlockOnlineLever;
import muka2533.mods.onlinelevermod.event.OLMEventHandler;
import muka2533.mods.onlinelevermod.util.UserDataManager;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = OnlineLeverMod.MODID , version = OnlineLeverMod.VERSION , name = "OnlineLeverMod" , acceptedMinecraftVersions = "[1.12.2]")
public class OnlineLeverMod
{
	public static final String MODID = "onlinelevermod";
	public static final String VERSION = "b1.0.1";
	/**
	 * Created once at class load and shared by the block, item and model registrations, so all
	 * three refer to the same object.
	 */
	public static final Block ONLINELEVER = new BlockOnlineLever();
	@Mod.Instance(MODID)
	public static OnlineLeverMod instance;
	@Mod.Metadata(MODID)
	public static ModMetadata metadata;
	
	@Mod.EventHandler
	public void construct(FMLConstructionEvent event)
	{
		// Without this registration, the three @SubscribeEvent methods below would not receive
		// their events, because only the @Mod.EventHandler methods are called by the mod loader.
		MinecraftForge.EVENT_BUS.register(this);
	}
	
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {

    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
    	// Saved user data is read before the event handler is registered, so stored login state is
    	// loaded by the time init finishes.
    	UserDataManager.readData();
    	MinecraftForge.EVENT_BUS.register(new OLMEventHandler());
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event)
    {
    	// Runs on every server start, so each opened world gets a new command object.
    	event.registerServerCommand(new CommandOnlineLver());
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event)
    {
    	// The item uses the same registry name as the block; the model registration relies on this
    	// by taking the block's name for the item's model.
    	event.getRegistry().register(new ItemBlock(ONLINELEVER).setRegistryName(MODID,"onlinelever"));
    }

    @SubscribeEvent
    public void registerBlocks(RegistryEvent.Register<Block> event)
    {
    	event.getRegistry().register(ONLINELEVER);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void registerModels(ModelRegistryEvent event)
    {
    	// Client-only; metadata 0 of the block's item is bound to the inventory variant of the
    	// model named after the block.
    	ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(ONLINELEVER), 0, new ModelResourceLocation(ONLINELEVER.getRegistryName(), "inventory"));
    }
}
