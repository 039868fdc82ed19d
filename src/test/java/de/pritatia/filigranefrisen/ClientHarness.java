package de.pritatia.filigranefrisen;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.pritatia.filigranefrisen.client.Main;
import de.pritatia.filigranefrisen.client.model.PlayerModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.PickResult;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/**
 * Plays the game server for the tests: it listens on localhost:8081, starts the JavaFX toolkit
 * headless, runs Main's init and start once for the whole run, welcomes the client as id 1 and
 * announces the local player Ann (id 1, Trundlebot) and Bob (id 2, Twitch).
 */
public final class ClientHarness {

    public static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static ClientHarness instance;

    public final Main main;
    private final PrintWriter out;
    private final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();

    public static synchronized ClientHarness get() throws Exception {
        if (instance == null) {
            instance = new ClientHarness();
        }
        return instance;
    }

    private ClientHarness() throws Exception {
        captureLog();
        ServerSocket server = new ServerSocket(8081, 1, InetAddress.getLoopbackAddress());
        Platform.startup(() -> { });
        main = new Main();
        main.init();
        Socket socket = server.accept();
        out = new PrintWriter(socket.getOutputStream(), true);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        Thread reader = new Thread(() -> {
            try {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    received.add(JsonParser.parseString(line).getAsJsonObject());
                }
            } catch (Exception ignored) {
                // the run is over
            }
        });
        reader.setDaemon(true);
        reader.start();
        fx(() -> {
            main.start(new Stage());
            return null;
        });
        send("Welcome", "{\"clientID\": 1}");
        send("PlayerAdded", "{\"clientID\": 1, \"name\": \"Ann\", \"figure\": 0}");
        send("PlayerAdded", "{\"clientID\": 2, \"name\": \"Bob\", \"figure\": 1}");
        until(() -> PlayerModel.getInstance().getPlayer(2) != null);
        sync();
    }

    private static void captureLog() {
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        AbstractAppender appender = new AbstractAppender("harness", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                LOG.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        context.getConfiguration().getRootLogger().addAppender(appender, null, null);
        context.updateLoggers();
    }

    /** Sends one server message as a JSON line. */
    public void send(String messageType, String body) {
        out.println("{\"messageType\": \"" + messageType + "\", \"messageBody\": " + body + "}");
    }

    /** The body of the next message of this type that the client sends, skipping others. */
    public JsonObject next(String messageType) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            JsonObject message = received.poll(100, TimeUnit.MILLISECONDS);
            if (message != null && message.get("messageType").getAsString().equals(messageType)) {
                return message.getAsJsonObject("messageBody");
            }
        }
        return fail("the client sent no " + messageType);
    }

    /** Fails if the client has sent a message of this type that no call read yet. */
    public void sentNo(String messageType) throws Exception {
        sync();
        for (JsonObject message = received.poll(); message != null; message = received.poll()) {
            assertNotEquals(messageType, message.get("messageType").getAsString(), message.toString());
        }
    }

    /** Returns once the client has handled every earlier message and run what it queued. */
    public void sync() throws Exception {
        send("Alive", "{}");
        assertNotNull(next("Alive"));
        fx(() -> null);
    }

    /** Drops what the client has sent so far, once it has handled every earlier message. */
    public void clear() throws Exception {
        sync();
        received.clear();
    }

    public Scene gameScene() {
        return main.getGameScreen().getScene();
    }

    public static <T> T fx(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        return task.get(5, TimeUnit.SECONDS);
    }

    public static void run(Runnable runnable) throws Exception {
        fx(() -> {
            runnable.run();
            return null;
        });
    }

    /** Polls the condition on the JavaFX thread for up to five seconds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!fx(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("the client did not get there in 5 seconds");
            }
            Thread.sleep(20);
        }
    }

    public static void click(Node node) throws Exception {
        run(() -> node.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, true, false, true, new PickResult(node, 0, 0))));
    }

    public static void pressEnter(Node node) throws Exception {
        run(() -> node.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ENTER, false, false, false, false)));
    }

    /** The text that the label's skin draws. */
    public static String shown(Label label) {
        return ((Text) label.lookup(".text")).getText();
    }

    /** The open windows with this title, oldest first; on the JavaFX thread. */
    public static Stream<Window> windows(String title) {
        return Window.getWindows().stream().filter(window -> window instanceof Stage && title.equals(((Stage) window).getTitle()));
    }

    public static void assertLogged(String line) throws Exception {
        until(() -> LOG.contains(line));
    }
}
