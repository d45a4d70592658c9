package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the company's CRM web service (WebService.asmx, form POST -> XML string reply) and its
 * package download. Each instance has its own in-memory H2 database seeded from stubs/server/seed.sql.
 */
public class StandInServer
{
	private static final AtomicInteger count = new AtomicInteger();
	private final HttpServer server;
	private final Connection conn;
	private final StandInData data;

	private StandInServer(int port) throws IOException, SQLException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		conn = DriverManager.getConnection("jdbc:h2:mem:standin" + count.incrementAndGet() + "_" + System.nanoTime()
				+ ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE");
		data = new StandInData(conn, address());
		server.createContext("/", this::handle);
	}

	public static StandInServer start(int port) throws IOException, SQLException
	{
		StandInServer s = new StandInServer(port);
		s.server.start();
		return s;
	}

	public int port()
	{
		return server.getAddress().getPort();
	}

	public String address()
	{
		return "127.0.0.1:" + port();
	}

	public Connection connection()
	{
		return conn;
	}

	public List<String> smsOutbox()
	{
		return data.smsOutbox();
	}

	public void stop()
	{
		server.stop(0);
		try
		{
			conn.createStatement().execute("SHUTDOWN");
			conn.close();
		}
		catch (SQLException e)
		{
		}
	}

	private void handle(HttpExchange ex) throws IOException
	{
		String path = ex.getRequestURI().getPath();
		int code = 200;
		byte[] body;
		if (path.endsWith("/DownLoadFile/ZenbeNix.apk"))
		{
			// The package download answers with the same 4096 bytes on every call, computed from
			// each byte's index rather than read from an Android package, so anything that opens
			// or installs the file will not find a valid archive.
			body = new byte[4096];
			for (int i = 0; i < body.length; i++)
			{
				body[i] = (byte) (i * 31 + 7);
			}
			ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		}
		else if (path.startsWith("/WebService.asmx/") && ex.getRequestMethod().equals("POST"))
		{
			Map<String, String> params = new LinkedHashMap<String, String>();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq > 0)
				{
					params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
			String text;
			try
			{
				text = data.call(path.substring("/WebService.asmx/".length()), params);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				code = 500;
				text = String.valueOf(e.getMessage());
			}
			String xml = text.isEmpty() ? "<string xmlns=\"http://tempuri.org/\" />"
					: "<string xmlns=\"http://tempuri.org/\">" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</string>";
			body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		}
		else
		{
			code = 404;
			body = new byte[0];
		}
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(body);
		}
	}
}
