package muka2533.mods.onlinelevermod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import muka2533.mods.onlinelevermod.util.UserDataManager;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.client.FMLClientHandler;

import org.junit.Before;
import org.junit.Test;

/** Each test starts the game stand-in with the mod, as the launcher does, and types console lines. */
public class OnlineLeverModTest
{
	private static final List<String> LOGIN_PROMPT = Arrays.asList("ログインコマンドにてログインしてください。", "/onlinelever login [ユーザーID] [パスワード]");
	private static final List<String> LOGIN_ALERT = Arrays.asList("ログインしていません。ログインコマンドにてログインしてください。", "/onlinelever login [ユーザーID] [パスワード]");
	private static final ResourceLocation LEVER = new ResourceLocation(OnlineLeverMod.MODID, "onlinelever");
	private static final BlockPos POS = new BlockPos(1, 2, 3);

	private static List<String> chat()
	{
		return FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().lines;
	}

	/** Runs the lines and returns what they put in the chat. */
	private static List<String> run(String... lines)
	{
		chat().clear();
		Arrays.stream(lines).forEach(Main::run);
		return new ArrayList<>(chat());
	}

	private static boolean powered()
	{
		return Main.world.func_180495_p(POS).func_177229_b(net.minecraft.block.BlockLever.field_176359_b);
	}

	@Before
	public void startLoggedOut() throws Exception
	{
		UserDataManager.deleteData();
		chat().clear();
		Main.load(OnlineLeverMod.class);
	}

	@Test
	public void loadingRegistersTheLeverItsItemAndTheCommandAndTheJoinPromptsToLogIn()
	{
		assertEquals(OnlineLeverMod.ONLINELEVER, Main.blocks.get(LEVER));
		assertEquals(OnlineLeverMod.ONLINELEVER, ((ItemBlock)Main.items.get(LEVER)).block);
		assertTrue(Main.server.commands.get("onlinelever") instanceof CommandOnlineLver);
		assertEquals(LOGIN_PROMPT, chat());
	}

	@Test
	public void registerWhenLoggedOutLinksTheSignUpPage()
	{
		assertEquals(Collections.singletonList("新規アカウントの作成は次のURLからできます。\u00a79OnlineLever操作用サイト <http://account-site.example/register/>"),
				run("/onlinelever register"));
	}

	@Test
	public void tabCompletesTheFirstWordOnlyAndHelpShowsTheUsageFromTheLangFile()
	{
		CommandOnlineLver command = (CommandOnlineLver)Main.server.commands.get("onlinelever");
		assertEquals(Arrays.asList("login", "logout"), command.func_184883_a(Main.server, null, new String[] {"lo"}, null));
		assertEquals(Collections.emptyList(), command.func_184883_a(Main.server, null, new String[] {"login", ""}, null));
		assertEquals(Collections.singletonList("/onlinelever <login <user id> <password>|logout|register>"), run("/help"));
	}

	@Test
	public void loggedOutTheLeverOnlyAlertsAndNeitherFlipsNorPolls()
	{
		assertEquals(LOGIN_ALERT, run("place 1 2 3"));
		assertEquals(LOGIN_ALERT, run("use 1 2 3"));
		assertEquals(false, powered());
		assertEquals(Collections.emptyList(), run("tick 40"));
		assertEquals(LOGIN_ALERT, run("break 1 2 3"));
	}
}
