/*
 * Drives the plug-in end to end on the Server class from stubs. Each test starts it against a
 * local HTTP server that answers the update check. It then feeds typed actions such as joins,
 * commands, clicks and chat, and checks players' messages, inventories, TAB nametag state and the
 * captured console output. start must come first, since run, got, inv and hidden all read the
 * server it builds. got clears what it checked, so each call sees only newer messages.
 */
package it.cysatec;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import it.cysatec.utils.Utils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Logger;
import me.neznamy.tab.api.TabAPI;
import org.bukkit.Server;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MaskTest {

    static final Logger LOGGER = Logger.getLogger("JettMask");
    /**
     * Captures everything printed to standard out and error; start resets it before each load.
     */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    @TempDir
    File dir;
    Server server;

    static {
        // Redirected before the ConsoleHandler below is built, because that handler keeps the
        // System.err current at its construction; built earlier, log records would miss OUT.
        System.setErr(new PrintStream(OUT, true));
        System.setOut(System.err);
        LOGGER.setUseParentHandlers(false);
        LOGGER.addHandler(new ConsoleHandler());
    }

    /** Loads the plug-in, the update address answering version (null: not listening), and runs the lines. */
    void start(String version, String... lines) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", x -> {
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(version.getBytes());
            x.close();
        });
        // UpdateChecker appends the resource id to this address, so its requests reach the root
        // context.
        System.setProperty("update.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/?id=");
        http.start();
        // Stopped before any request, the server refuses the update check's connection, which then
        // logs a warning; the handler's version.getBytes() is never reached with null.
        if (version == null) {
            http.stop(0);
        }
        OUT.reset();
        server = new Server(getClass().getClassLoader(), dir);
        run(lines);
    }

    void run(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line);
        }
    }

    /** Asserts what the player got since the last call, without colours and prefix. */
    void got(String name, String... lines) {
        List<String> messages = server.players.get(name).messages;
        // Each § and the character after it are removed first, so the prefix matches as plain
        // text: "§cJETTMASK » §7Hi" becomes "Hi". The whole list must match in count and order.
        assertEquals(List.of(lines), messages.stream().map(m -> m.replaceAll("§.", "").replace("JETTMASK » ", "")).toList());
        messages.clear();
    }

    PlayerInventory inv(String name) {
        return server.players.get(name).getInventory();
    }

    boolean hidden(String name) {
        return TabAPI.getInstance().getTeamManager().hasHiddenNametag(TabAPI.getInstance().getPlayer(name));
    }

    void edit(String from, String to) throws Exception {
        Path config = dir.toPath().resolve("JettMask/config.yml");
        // A plain text replacement; the tests then run /jmask reload for the change to count.
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    @Test
    void enable() throws Exception {
        Files.createDirectories(dir.toPath().resolve("JettMask"));
        // Written before start, so the bare /jmask answers with this custom '?'.
        Files.writeString(dir.toPath().resolve("JettMask/config.yml"), "Messages: {prefix: '', unknown-command: '?'}");
        start("2.0", "join Bob", "Bob /jmask");
        got("Bob", "?");
        // The local server answered 2.0, and the test expects it reported as newer; updateCheck
        // shows that 1.0 is not.
        assertTrue(OUT.toString().contains("NEW UPDATE AVAILABLE!"));
    }

    @Test
    void disable() throws Exception {
        start("1.0", "stop");
        assertTrue(OUT.toString().contains("Plugin disabled successfully"));
    }

    @Test
    void helpAndInfo() throws Exception {
        start("1.0", "join Bob", "Bob /jmask help", "Bob /jmask info", "Bob /jmask", "Bob /jmask nope", "/jmask help");
        // List.toString ends with a closing bracket, so endsWith reads Bob's last message, the
        // answer to /jmask nope.
        String said = server.players.get("Bob").messages.toString();
        assertTrue(said.contains("get §9It will give you 1x") && said.contains("become unrecognizable") && server.console.messages.isEmpty());
        assertTrue(said.endsWith("§8» §cUnknown command: /jmask help]"));
    }

    @Test
    void get() throws Exception {
        // The stubbed hasPermission matches names exactly, so Cid's mask shows that the plug-in
        // checks jmask.* itself.
        start("1.0", "join Bob jmask.get", "join Ann", "join Cid jmask.*", "Bob /jmask get", "Ann /jmask get", "Cid /jmask get");
        got("Bob", "You got a mask.");
        assertEquals("LEATHER_HELMET x1 name=§8Anonymous Mask lore=[§7Right click to wear it.] tags={mask=mask}",
                inv("Bob").getItem(0).toString());
        got("Ann", "No permission.");
        assertNotNull(inv("Cid").getItem(0));
    }

    @Test
    void give() throws Exception {
        // The test expects bob to reach Bob and Bo to find nobody. The bare give answers with both
        // Name a player. and the usage line.
        start("1.0", "join Op jmask.give", "join Bob", "Op /jmask give bob", "Op /jmask give", "Op /jmask give Bo", "Bob /jmask give Op");
        assertEquals(Utils.getMask(), inv("Bob").getItem(0));
        got("Bob", "You got a mask.", "No permission.");
        got("Op", "Mask given to Bob.", "Name a player.", "/jmask <help|info|get|give <player>|reload>", "Player not found.");
    }

    @Test
    void reload() throws Exception {
        start("1.0", "join Op jmask.reload", "join Ann", "Ann /jmask reload");
        // Edited after start, so Done. shows that the reload rereads config.yml.
        edit("Reloaded.", "Done.");
        run("Op /jmask reload");
        assertTrue(server.players.get("Op").messages.get(0).matches(".*Done\\. \\(\\d+ms\\)"));
        got("Ann", "No permission.");
    }

    @Test
    void wear() throws Exception {
        // Neither a block click nor the off hand puts the mask on; the plain use, RIGHT_CLICK_AIR
        // with HAND, does.
        start("1.0", "join Bob jmask.get", "Bob /jmask get", "Bob use RIGHT_CLICK_BLOCK", "Bob use RIGHT_CLICK_AIR OFF_HAND");
        assertNull(inv("Bob").getHelmet());
        run("Bob use");
        assertEquals(Utils.getMask(), inv("Bob").getHelmet());
        assertNull(inv("Bob").getItem(0));
        assertTrue(hidden("Bob"));
        run("Bob /jmask get", "Bob use");
        assertEquals(Utils.getMask(), inv("Bob").getItem(0));
        got("Bob", "You got a mask.", "You wear the mask.", "You got a mask.", "You already wear a helmet.");
    }

    @Test
    void chat() throws Exception {
        start("1.0", "join Bob jmask.get jmask.reload", "join Ann", "join Cid", "Bob /jmask get", "Bob use", "Bob chat hi", "Ann chat yo");
        got("Cid", "[Anonymous] hi", "<Ann> yo");
        edit("chat-distance: false", "chat-distance: true");
        // Bob stays at 0 0 0, so Ann is 20 blocks off, Cid 21 and Dan in another world; only Ann
        // must hear psst.
        run("Bob /jmask reload", "Ann tp 20 0 0", "Cid tp 21 0 0", "join Dan", "Dan tp 0 0 0 nether", "Bob chat psst");
        got("Ann", "[Anonymous] hi", "<Ann> yo", "[Anonymous] psst");
        got("Cid");
        got("Dan");
    }

    @Test
    void takeOff() throws Exception {
        // Slot 38 is not the helmet, and the chest click hits another inventory, so only the later
        // click on Bob's own slot 39 removes the mask.
        start("1.0", "join Bob jmask.get", "Bob /jmask get", "Bob use", "Bob click 38", "Bob click 39 chest");
        assertTrue(hidden("Bob"));
        run("Bob click 39");
        assertFalse(hidden("Bob"));
    }

    @Test
    void death() throws Exception {
        start("1.0", "join Bob jmask.get", "Bob /jmask get", "Bob use", "Bob die");
        assertFalse(hidden("Bob"));
    }

    @Test
    void join() throws Exception {
        start("2.0", "join Op jettmask.* jmask.reload", "join Bob jmask.get", "Bob /jmask get", "Bob use", "Bob die", "quit Bob",
                "join Bob");
        assertTrue(server.players.get("Op").messages.toString().contains("NEW UPDATE AVAILABLE!"));
        assertTrue(hidden("Bob"));
        // After the rename and reload the worn helmet no longer matches the mask, so rejoining
        // leaves the nametag shown.
        edit("Anonymous Mask", "Mask");
        run("Op /jmask reload", "quit Bob", "join Bob");
        assertFalse(hidden("Bob"));
        got("Bob", "You got a mask.", "You wear the mask.");
    }

    @Test
    void updateCheck() throws Exception {
        start("1.0", "join Op jettmask.*");
        got("Op");
        assertFalse(OUT.toString().contains("UPDATE"));
        // Same folder, closed update address: exactly one WARNING makes split return two parts.
        start(null, "join Op jmask.get", "Op /jmask get");
        assertEquals(2, OUT.toString().split("WARNING").length);
        got("Op", "You got a mask.");
    }
}
