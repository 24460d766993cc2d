/*
 * Checks the mod's lever block, its onlinelever command and its saved login against the web API
 * served by ApiServer. The tests share static state: the API server and the proxy properties, set
 * once for the class; Main's registries, world and commands, rebuilt by each Main.load; the one
 * chat list, which run clears and copies; and the login file, which startLoggedOut deletes through
 * UserDataManager before each load. Results are read back three ways: chat lines, the lever's
 * powered property at 1 2 3, and the API's own answer for that position and user 1.
 */
package muka2533.mods.onlinelevermod;

import static org.junit.Assert.*;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import muka2533.mods.onlinelevermod.util.UserDataManager;

import api.ApiServer;

import net.minecraft.block.BlockLever;
import net.minecraft.client.main.Main;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.FMLClientHandler;

import org.junit.*;

/** Each test starts the game stand-in with the mod, as the launcher does, and types console lines;
 * the web API replacement runs in-process and the game reaches it through Java's proxy setting. */
public class OnlineLeverModTest
{
	private static ApiServer server;
	/**
	 * Chat shown on joining with no saved login; LOGIN_ALERT is what the lever shows when it is
	 * used, ticked, placed or broken while logged out.
	 */
	private static final List<String> LOGIN_PROMPT = Arrays.asList("ログインコマンドにてログインしてください。", "/onlinelever login [ユーザーID] [パスワード]");
	private static final List<String> LOGIN_ALERT = Arrays.asList("ログインしていません。ログインコマンドにてログインしてください。", "/onlinelever login [ユーザーID] [パスワード]");
	private static final ResourceLocation LEVER = new ResourceLocation(OnlineLeverMod.MODID, "onlinelever");
	/**
	 * The lever's position in every test; api() sends the same 1 2 3, so its answers concern this
	 * lever.
	 */
	private static final BlockPos POS = new BlockPos(1, 2, 3);

	/**
	 * Relative to the working directory, under the mods folder that Main.load creates.
	 */
	private static final File SAVED = new File("mods/onlinelevermod/userdata.olm");

	/**
	 * Returns the live chat list, not a copy, so clearing it empties the chat itself.
	 */
	private static List<String> chat()
	{
		return FMLClientHandler.instance().getClient().field_71456_v.func_146158_b().lines;
	}

	/** Runs the lines and returns what they put in the chat. */
	private static List<String> run(String... lines)
	{
		// Cleared first so the result holds only these lines' messages, and copied so later runs
		// cannot change it.
		chat().clear();
		Arrays.stream(lines).forEach(Main::run);
		return new ArrayList<>(chat());
	}

	private static boolean powered()
	{
		// Reads the powered property at POS; on air, which has no such property, unboxing the null
		// value would throw a NullPointerException.
		return Main.world.func_180495_p(POS).func_177229_b(BlockLever.field_176359_b);
	}

	/** Asks the web API as its web site would, and returns its answer's line. */
	private static String api(String query) throws IOException
	{
		// user_id=1 is alice, the first account given to ApiServer; with the proxy properties set,
		// the host name is never looked up and the local server answers by path.
		URL url = new URL("http://api-host.example/onlinelever/java/index.php?" + query + "&pos_x=1&pos_y=2&pos_z=3&user_id=1");
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)))
		{
			// Only the first line is read; ApiServer ends each answer with one newline.
			return reader.readLine();
		}
	}

	@BeforeClass
	public static void startApi() throws IOException
	{
		// Port 0 lets the system choose a free port, read back through port(); "alice:secret"
		// becomes user id 1.
		server = new ApiServer(0, "alice:secret");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@AfterClass
	public static void stopApi()
	{
		server.stop();
	}

	@Before
	public void startLoggedOut() throws Exception
	{
		// The saved login is deleted before loading so that the join prompts to log in, and the
		// chat is cleared so only this load's messages remain.
		UserDataManager.deleteData();
		chat().clear();
		Main.load(OnlineLeverMod.class);
	}

	@Test
	public void loadingRegistersTheLeverItsItemItsModelAndTheCommandAndTheJoinPromptsToLogIn()
	{
		assertEquals(OnlineLeverMod.ONLINELEVER, Main.blocks.get(LEVER));
		assertEquals(Item.func_150898_a(OnlineLeverMod.ONLINELEVER), Main.items.get(LEVER));
		assertEquals("onlinelevermod:onlinelever#inventory", String.valueOf(ModelLoader.models.get(Main.items.get(LEVER))));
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
		// Only the first word is completed: "lo" gives login and logout, and a second argument
		// gives nothing.
		assertEquals(Arrays.asList("login", "logout"), command.func_184883_a(Main.server, null, new String[] {"lo"}, null));
		assertEquals(Collections.emptyList(), command.func_184883_a(Main.server, null, new String[] {"login", ""}, null));
		assertEquals(Collections.singletonList("/onlinelever <login <user id> <password>|logout|register>"), run("/help"));
	}

	@Test
	public void loginSavesTheAccountOnceAndARefusalShowsTheServersText()
	{
		// A refused login shows the text after "error:" from the server and saves no file.
		assertEquals(Arrays.asList("ログインに失敗しました。サーバー側のエラーですので、作者に連絡ください。", "wrong username or password"), run("/onlinelever login alice wrong"));
		assertFalse(SAVED.exists());
		assertEquals(Collections.singletonList("ログインしました。"), run("/onlinelever login alice secret"));
		assertTrue(SAVED.exists());
		assertEquals(1, UserDataManager.getUserID());
		assertEquals(Collections.singletonList("すでにログインしています。"), run("/onlinelever login alice secret"));
	}

	@Test
	public void loginWithoutTheProxySettingCannotFindTheHost()
	{
		// With both properties cleared, the request goes to the example host directly, which the
		// test expects to fail as a lost connection; finally restores them for the other tests.
		String port = System.clearProperty("http.proxyPort");
		String host = System.clearProperty("http.proxyHost");
		try
		{
			assertEquals(Collections.singletonList("ログインに失敗しました。サーバーに接続できなかったようなので、インターネットの接続状況を確認してください。"), run("/onlinelever login alice secret"));
		}finally
		{
			System.setProperty("http.proxyHost", host);
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void logoutDeletesTheSavedLoginAndRegisterWhenLoggedInNeedsNoAccount()
	{
		run("/onlinelever login alice secret");
		assertEquals(Collections.singletonList("ログインしているので、新規アカウントを作成する必要はありません。"), run("/onlinelever register"));
		assertEquals(Collections.singletonList("ログアウトしました。"), run("/onlinelever logout"));
		assertFalse(SAVED.exists());
		assertEquals(Collections.singletonList("ログインしていないので、ログアウトできません。"), run("/onlinelever logout"));
	}

	@Test
	public void theLeverIsStoredFlippedPolledAndForgottenThroughTheApi() throws IOException
	{
		// Placing stores power 0; using flips it to 1; after the API is set to 0, the block stays
		// powered through 19 ticks and follows the API on the 20th.
		run("/onlinelever login alice secret", "place 1 2 3");
		assertEquals("power:0", api("type=get"));
		run("use 1 2 3");
		assertEquals("power:1", api("type=get"));
		assertTrue(powered());
		assertEquals("ok:set", api("type=set&power=0"));
		run("tick 19");
		assertTrue(powered());
		run("tick 1");
		assertFalse(powered());
		run("use 1 2 3");
		// Cleared after the second use, so told holds only the notices from breaking a powered
		// lever: its own position and, for the default north facing, the block one step south, 1 2
		// 4.
		Main.world.told.clear();
		run("break 1 2 3");
		assertEquals(Arrays.asList(POS, new BlockPos(1, 2, 4)), Main.world.told);
		// Breaking deleted the lever from the API, so a get on it is refused.
		assertEquals("error:unknown lever", api("type=get"));
	}

	@Test
	public void loggedOutTheLeverOnlyAlertsAndSendsNothing() throws IOException
	{
		run("/onlinelever login alice secret", "place 1 2 3", "/onlinelever logout");
		assertEquals(LOGIN_ALERT, run("use 1 2 3"));
		assertFalse(powered());
		assertEquals(LOGIN_ALERT, run("tick 20"));
		// A second run of 20 ticks adds no alert.
		assertEquals(Collections.emptyList(), run("tick 20"));
		assertEquals(LOGIN_ALERT, run("break 1 2 3"));
		assertEquals(LOGIN_ALERT, run("place 1 2 3"));
		// The API still holds the power 0 stored at placing, so nothing was sent while logged out.
		assertEquals("power:0", api("type=get"));
	}

	@Test
	public void aRestartKeepsASavedLoginTheApiAcceptsAndDeletesOneItRefuses() throws Exception
	{
		// Writes a login as an earlier session would; the reload keeps it because alice:secret is
		// account 1.
		UserDataManager.setData("alice", "secret", 1);
		chat().clear();
		Main.load(OnlineLeverMod.class);
		assertEquals(Collections.singletonList("ユーザーID：aliceでログインしています。"), chat());
		// mallory is not an account of the server, so the reload deletes the saved data and
		// prompts to log in.
		UserDataManager.setData("mallory", "secret", 2);
		chat().clear();
		Main.load(OnlineLeverMod.class);
		assertFalse(SAVED.exists());
		assertEquals(LOGIN_PROMPT, chat());
	}
}
