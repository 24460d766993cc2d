/*
 * Provides a chat command with three subcommands. The login subcommand sends the given username
 * and password to a remote HTTP endpoint and, on an ok reply, stores them with the returned
 * numeric id through UserDataManager. The logout subcommand clears that stored data, and register
 * shows a clickable link to an account page. Every branch first checks the shared
 * UserDataManager.logined flag, which decides which message the sender gets. Network outcomes are
 * reported to the sender as chat text. Only the usage error for missing arguments is thrown as a
 * CommandException.
 */
package muka2533.mods.onlinelevermod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import muka2533.mods.onlinelevermod.util.UserDataManager;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;

public class CommandOnlineLver extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "onlinelever";
	}

	@Override
	public int func_82362_a()
	{
		return 0;
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.onlinelever.usage";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// Because && binds tighter than ||, this rejects an empty argument list or a login with
		// fewer than three words, e.g. "login alice". Logout or register with extra words pass,
		// and an unknown first word falls through every branch without any reply.
		if(args.length == 0 || args[0].equals("login") && args.length < 3)
		{
			throw new CommandException(func_71518_a(sender));
		}
		if(args[0].equals("login"))
		{
			if(!UserDataManager.logined)
			{
				String username = args[1];
				String password = args[2];
				try
				{
					// Both values are URL-encoded, so a password like a&b becomes a%26b and cannot
					// split the query. An encoding failure or a malformed URL raises an
					// IOException subclass, which the outer catch handles.
					URL url = new URL("http://api-host.example/onlinelever/java/index.php?type=login&username="+URLEncoder.encode(username, "UTF-8")+"&password="+URLEncoder.encode(password, "UTF-8"));
					HttpURLConnection connection = null;
					try
					{
						connection = (HttpURLConnection)url.openConnection();
						connection.setRequestMethod("GET");
						// Any status other than 200 skips reading, so the sender gets no message
						// at all.
						if(connection.getResponseCode() == HttpURLConnection.HTTP_OK)
						{
							try(InputStreamReader isr = new InputStreamReader(connection.getInputStream(),StandardCharsets.UTF_8); BufferedReader reader = new BufferedReader(isr);)
							{
								String line = null;
								while((line = reader.readLine()) != null)
								{
									// Each reply line is read as key:value. A line with no colon,
									// or with more than one colon (error:a:b yields three parts),
									// is ignored, as is "ok:", since split drops the trailing
									// empty part.
									String[] keyandvalue = line.split(":");
									if(keyandvalue.length == 2)
									{
										if(keyandvalue[0].equals("ok"))
										{
											// For a reply of ok:42, the id 42 is stored through
											// UserDataManager alongside the username and password.
											int id = Integer.parseInt(keyandvalue[1]);
											UserDataManager.setData(username, password, id);
											ITextComponent chatcmp = new TextComponentString("ログインしました。");
											sender.func_145747_a(chatcmp);
										}else if(keyandvalue[0].equals("error"))
										{
											ITextComponent chatcmp = new TextComponentString("ログインに失敗しました。サーバー側のエラーですので、作者に連絡ください。");
											sender.func_145747_a(chatcmp);
											ITextComponent chatcmp2 = new TextComponentString(keyandvalue[1]);
											sender.func_145747_a(chatcmp2);
										}
									}
								}
							}
						}
					}catch(UnknownHostException ex)
					{
						// UnknownHostException is itself an IOException, so this inner catch must
						// come first to give the no-connection message instead of the generic one.
						ITextComponent chatcmp = new TextComponentString("ログインに失敗しました。サーバーに接続できなかったようなので、インターネットの接続状況を確認してください。");
						sender.func_145747_a(chatcmp);
					}finally
					{
						// The finally block runs before the outer catch, so the connection is
						// released on both success and failure.
						if(connection != null)
						{
							connection.disconnect();
						}
					}
				}catch(IOException ex)
				{
					ITextComponent chatcmp = new TextComponentString("ログインに失敗しました。なんらかのエラーです。");
					sender.func_145747_a(chatcmp);
				}
			}else
			{
				ITextComponent chatcmp = new TextComponentString("すでにログインしています。");
				sender.func_145747_a(chatcmp);
			}
		}else if(args[0].equals("logout"))
		{
			if(UserDataManager.logined)
			{
				UserDataManager.deleteData();
				ITextComponent chatcmp = new TextComponentString("ログアウトしました。");
				sender.func_145747_a(chatcmp);
			}else
			{
				ITextComponent chatcmp = new TextComponentString("ログインしていないので、ログアウトできません。");
				sender.func_145747_a(chatcmp);
			}
		}else if(args[0].equals("register"))
		{
			if(UserDataManager.logined)
			{
				ITextComponent chatcmp = new TextComponentString("ログインしているので、新規アカウントを作成する必要はありません。");
				sender.func_145747_a(chatcmp);
			}else
			{
				ITextComponent chatcmp = new TextComponentString("新規アカウントの作成は次のURLからできます。");
				ITextComponent chatcmp2 = new TextComponentString(TextFormatting.BLUE+"OnlineLever操作用サイト");
				// The link text is blue and a click opens the registration page. It is appended as
				// a child so both parts arrive as one chat message.
				chatcmp2.func_150255_a(new Style().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL,"http://account-site.example/register/")));
				chatcmp.func_150257_a(chatcmp2);
				sender.func_145747_a(chatcmp);
			}
		}
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// Only the first argument is completed, from the three subcommand words; the username and
		// password after login get no suggestions.
		return args.length == 1 ? func_71530_a(args, "login","logout","register") : Collections.<String>emptyList();
	}
}
