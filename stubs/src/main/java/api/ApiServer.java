// Stand-in of the mod's web API, /onlinelever/java/index.php: accounts from the arguments get user ids 1, 2, ...;
// levers are kept in memory by user id and position. Answers are UTF-8 lines key:value.
package api;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ApiServer
{
	private final List<String> accounts;
	private final Map<String, Integer> levers = new HashMap<>();
	private final HttpServer http;

	/** Usage: ApiServer port name:password... */
	public static void main(String[] args) throws IOException
	{
		System.out.println("ApiServer on 127.0.0.1:" + new ApiServer(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length)).port());
	}

	public ApiServer(int port, String... accounts) throws IOException
	{
		this.accounts = Arrays.asList(accounts);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/onlinelever/java/index.php", this::handle);
		http.start();
	}

	public int port()
	{
		return http.getAddress().getPort();
	}

	public void stop()
	{
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> query = new HashMap<>();
		for(String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&"))
		{
			query.put(URLDecoder.decode(pair.replaceFirst("=.*", ""), "UTF-8"), URLDecoder.decode(pair.replaceFirst("[^=]*=?", ""), "UTF-8"));
		}
		byte[] body = (answer(query) + "\n").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try(OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	private synchronized String answer(Map<String, String> query)
	{
		String type = String.valueOf(query.get("type"));
		if(type.equals("login"))
		{
			int id = accounts.indexOf(query.get("username") + ":" + query.get("password")) + 1;
			return id > 0 ? "ok:" + id : "error:wrong username or password";
		}
		if(!query.getOrDefault("user_id", "").matches("[1-9][0-9]{0,8}") || Integer.parseInt(query.get("user_id")) > accounts.size())
		{
			return "error:unknown user";
		}
		String lever = query.get("user_id") + " " + query.get("pos_x") + " " + query.get("pos_y") + " " + query.get("pos_z");
		if(!type.equals("add") && !levers.containsKey(lever))
		{
			return "error:unknown lever";
		}else if(type.equals("add") || type.equals("set"))
		{
			levers.put(lever, Integer.valueOf(query.get("power")));
			return "ok:" + type;
		}else if(type.equals("delete"))
		{
			levers.remove(lever);
			return "ok:delete";
		}
		return type.equals("get") ? "power:" + levers.get(lever) : "error:unknown type";
	}
}
