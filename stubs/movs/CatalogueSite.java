package movs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import facebook.FacebookServers;

/**
 * Stand-in for the catalogue website www.movs.ch and the video hosts' mobile pages
 * (www.novamov.com, www.videoweed.es, www.divxstage.eu, www.movshare.net, www.nowvideo.eu), which
 * can't be reached here. It builds each page per request from stubs/catalogue.txt, in the line
 * shapes that MainActivity's parsers read, and the app reaches it as its HTTP proxy
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port). It also hands Facebook's two hosts to
 * {@link FacebookServers}. Any other path answers 404.
 *
 * On its own: {@code java -cp target/test-classes movs.CatalogueSite [port]} from the project root.
 */
public class CatalogueSite {

	static final String SITE = "www.movs.ch";

	/** One catalogue line. */
	static final class Title {
		String path, rating, imdb, hosts, seasons, description;
	}

	private final Map<String, Title> titles = new HashMap<String, Title>();
	/** Every link id the pages hand out: id to host ("host!" when its file was removed). */
	private final Map<String, String> links = new HashMap<String, String>();
	private final HttpServer server;

	private static CatalogueSite running;

	public CatalogueSite(int port) throws IOException {
		for (String line : Files.readAllLines(catalogue(), StandardCharsets.UTF_8)) {
			if (line.startsWith("#") || line.trim().isEmpty()) {
				continue;
			}
			String[] f = line.split("\\|", 6);
			Title t = new Title();
			t.path = f[0];
			t.rating = f[1];
			t.imdb = f[2];
			t.hosts = f[3];
			t.seasons = f[4];
			t.description = f[5];
			titles.put(t.path, t);
			// Registers every link id up front, so a link or host page answers whichever page was read.
			if (t.path.startsWith("/Films/")) {
				linkLines(t, t.path);
			} else {
				for (int s = 1; s <= seasonCount(t); s++) {
					for (int e = 1; e <= episodeCount(t); e++) {
						linkLines(t, episodePath(t, s, e));
					}
				}
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread thread = new Thread(r, "CatalogueSite");
			thread.setDaemon(true);
			return thread;
		}));
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/**
	 * Starts the site once for this JVM on a free loopback port and makes it the JVM's HTTP
	 * proxy, so that the app's own URLs reach it.
	 */
	public static synchronized int startAsProxy() throws IOException {
		if (running == null) {
			running = new CatalogueSite(0);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(running.port()));
		return running.port();
	}

	public static void main(String[] args) throws IOException {
		CatalogueSite site = new CatalogueSite(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Catalogue site on 127.0.0.1:" + site.port()
				+ "; use it as the HTTP proxy for " + SITE + ", the video hosts and Facebook's two servers.");
	}

	private static Path catalogue() {
		Path here = Paths.get("stubs", "catalogue.txt");
		return Files.exists(here) ? here : Paths.get("..", "stubs", "catalogue.txt");
	}

	private static int seasonCount(Title t) {
		return Integer.parseInt(t.seasons.split("x")[0]);
	}

	private static int episodeCount(Title t) {
		return Integer.parseInt(t.seasons.split("[x@]")[1]);
	}

	private static String base(Title t) {
		return t.path.substring(0, t.path.length() - ".html".length());
	}

	private static String seasonPath(Title t, int season) {
		return base(t) + "/Season-" + season + ".html";
	}

	private static String episodePath(Title t, int season, int episode) {
		return base(t) + "/Season-" + season + "/Episode-" + episode + ".html";
	}

	private static String name(Title t) {
		return base(t).substring(base(t).lastIndexOf('/') + 1).replace('-', ' ');
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost()
				: exchange.getRequestHeaders().getFirst("Host").split(":")[0];
		String path = uri.getPath();
		byte[] body = null;
		String type = "text/html; charset=utf-8";
		if (host.equals(SITE)) {
			if (path.startsWith("/images/") && titles.containsKey(path.substring(7).replace(".png", ".html"))) {
				body = picture(path);
				type = "image/png";
			} else {
				String page = sitePage(path);
				body = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
			}
		} else if (host.startsWith("www.") && path.equals("/mobile/index.php") && uri.getQuery() != null) {
			String page = mobilePage(host.substring(4), uri.getQuery().replaceFirst("^id=", ""));
			body = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
		} else if (host.equals(FacebookServers.REST) || host.equals(FacebookServers.GRAPH)) {
			String answer = FacebookServers.answer(host, path, uri.getRawQuery(),
					new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			body = answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
			type = "text/javascript; charset=utf-8";
		}
		if (body == null) {
			body = "<html><body>404 Not Found</body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(404, body.length);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
		}
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String sitePage(String path) {
		Title t = titles.get(path);
		if (t != null) {
			return detailsPage(t);
		}
		if (path.startsWith("/link/") && path.endsWith(".html")) {
			String id = path.substring(6, path.length() - 5);
			String host = links.get(id);
			if (host == null) {
				return null;
			}
			return "<html><body>\n<div class=\"player\">\n"
					+ "<a href=\"http://www." + host.replace("!", "") + "/share.php?id=" + id
					+ "&amp;title=video\" target=\"_blank\">Watch it on " + host.replace("!", "") + "</a>\n"
					+ "</div>\n</body></html>\n";
		}
		for (Title series : titles.values()) {
			if (!series.path.startsWith("/TVshows/")) {
				continue;
			}
			for (int s = 1; s <= seasonCount(series); s++) {
				if (path.equals(seasonPath(series, s))) {
					return seasonPage(series, s);
				}
				for (int e = 1; e <= episodeCount(series); e++) {
					if (path.equals(episodePath(series, s, e))) {
						return episodePage(series, s, e);
					}
				}
			}
		}
		return null;
	}

	/** A series or movie page: IMDb link, rating, description, then seasons or links. */
	private String detailsPage(Title t) {
		StringBuilder page = new StringBuilder("<html><head><title>" + name(t) + "</title></head><body>\n");
		if (!t.imdb.equals("-")) {
			page.append("<a href=\"http://www.imdb.com/title/").append(t.imdb)
					.append("/\" target=\"_blank\">IMDb</a>\n");
		}
		page.append("<div class=\"rating\"><span class=\"percent\">\n").append(t.rating)
				.append("\n</span></div>\n");
		page.append(description(t.description + "<a href=\"" + t.path + "#more\">more</a>"));
		if (t.path.startsWith("/Films/")) {
			page.append(linkLines(t, t.path));
		} else {
			for (int s = 1; s <= seasonCount(t); s++) {
				page.append("<a class=\"numb noscript\" href=\"").append(seasonPath(t, s))
						.append("\">Season ").append(s).append("</a>\n");
			}
		}
		return page.append("</body></html>\n").toString();
	}

	/**
	 * Episode lines, each followed by its air date; a trailing + in the seasons field adds a
	 * special, listed without an episode name, after the second episode of the last season.
	 */
	private String seasonPage(Title t, int season) {
		LocalDate first = LocalDate.parse(t.seasons.split("@")[1].replace("+", ""));
		StringBuilder page = new StringBuilder("<html><body><table>\n");
		for (int e = 1; e <= episodeCount(t); e++) {
			LocalDate date = first.plusYears(season - 1).plusWeeks(e - 1);
			page.append("<tr><td><a href=\"").append(episodePath(t, season, e))
					.append("\" class=\"noscript numb\" title=\"").append(name(t)).append(" episode ")
					.append(e).append("\"><small>Episode ").append(e).append(" - Chapter ").append(e)
					.append("</small></a>\n<td>").append(date).append("</td>\n</tr>\n");
			if (e == 2 && season == seasonCount(t) && t.seasons.endsWith("+")) {
				page.append("<tr><td><a href=\"").append(base(t)).append("/Special.html")
						.append("\" class=\"noscript numb\" title=\"").append(name(t))
						.append(" special\"><small>Special: behind the scenes</small></a>\n<td>")
						.append(date.plusDays(3)).append("</td>\n</tr>\n");
			}
		}
		return page.append("</table></body></html>\n").toString();
	}

	private String episodePage(Title t, int season, int episode) {
		return "<html><body>\n"
				+ description(name(t) + ", season " + season + ", chapter " + episode + ".")
				+ linkLines(t, episodePath(t, season, episode)) + "</body></html>\n";
	}

	/** The description line: 42 characters before the text and 14 after it. */
	private static String description(String text) {
		return "<span><strong>Description</strong>:</span>" + text + "</p></td></tr>\n";
	}

	/**
	 * A header a language and a line a host link, each id made from the page and the host (the
	 * same id each time, so registering it again changes nothing).
	 */
	private String linkLines(Title t, String page) {
		StringBuilder lines = new StringBuilder();
		for (String language : t.hosts.split(";")) {
			lines.append("<td><b style=\"{color:#333}\">").append(language.split(":")[0])
					.append("</b></td>\n");
			for (String host : language.split(":")[1].split(",")) {
				String id = Integer.toHexString((page + host).hashCode());
				links.put(id, host);
				lines.append("<a class=\"hostlink\" title=\"").append(host.replace("!", ""))
						.append("\" href=\"/link/").append(id).append(".html\">")
						.append(host.replace("!", "")).append("</a>\n");
			}
		}
		return lines.toString();
	}

	/** The host's mobile page: the video link, or none when the file was removed. */
	private String mobilePage(String host, String id) {
		String known = links.get(id);
		if (known == null || !known.replace("!", "").equals(host)) {
			return null;
		}
		if (known.endsWith("!")) {
			return "<html><body>\n<p>This file no longer exists on our servers.</p>\n</body></html>\n";
		}
		return "<html><body>\n<a href=\"http://www." + host + "/dl/" + id
				+ ".flv\" class=\"btn\">Click here to play this video</a>\n</body></html>\n";
	}

	/** A small picture in a colour of its own. */
	private static byte[] picture(String path) throws IOException {
		BufferedImage image = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int x = 0; x < 60; x++) {
			for (int y = 0; y < 90; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

}
