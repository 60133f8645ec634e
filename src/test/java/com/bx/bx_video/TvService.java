/*
 * Runs one local server process for the whole test JVM and holds what the tests share. It reads
 * the SMS codes the server prints, posts requests straight to the server, logs in and places paid
 * orders without the UI, and runs the main looper until a condition or toast shows up. start must
 * run first, because it sets the port and the proxy and certificate settings the other methods
 * depend on.
 */
package com.bx.bx_video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.bx_video.entity.LoginStateEntity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Starts the tv_service replacement (stubs/tv_service.py) once, and points the app's https requests at it through the
 * proxy setting, trusting the certificate it made. Only https is pointed there: a request over plain http finds no server.
 */
public final class TvService {
    /**
     * Maps each phone to the last code the server printed for it. The reader thread writes it and
     * test threads take from it, which is why the map is concurrent.
     */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();
    /**
     * 0 until start has launched the process. It is static, so every test class in the JVM reuses
     * the same process.
     */
    private static int port;

    public static synchronized void start() throws Exception {
        if (port == 0) {
            // Port 0 is passed to the server, and the port it actually uses is read back from its
            // output. stderr is merged in so one reader sees all output.
            final Process process = new ProcessBuilder("python3", "stubs/tv_service.py", "--port", "0")
                    .redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // Blocks until the server prints its first two lines. The last word of the first line
            // is the port, and the last word of the second is the path of its certificate file.
            String first = out.readLine();
            port = Integer.parseInt(first.substring(first.lastIndexOf(' ') + 1));
            String second = out.readLine();
            trust(second.substring(second.lastIndexOf(' ') + 1));
            // A daemon thread keeps reading the rest of the output so the process does not stall
            // on a full pipe. It records three-word lines starting with SMS as phone and code; a
            // read error ends the thread quietly.
            Thread reader = new Thread(() -> {
                try {
                    for (String line; (line = out.readLine()) != null; ) {
                        String[] words = line.split(" ");
                        if (words.length == 3 && words[0].equals("SMS")) {
                            SMS.put(words[1], words[2]);
                        }
                    }
                } catch (Exception ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
        }
        // Set on every call and for https only. The app's https requests go to the local server,
        // while post's plain http calls connect to it directly.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    private static void trust(String certificate) throws Exception {
        // A new key store holding only the server's certificate initialises HttpsURLConnection's
        // default socket factory, so https connections opened afterwards accept that server's
        // certificate.
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        try (FileInputStream in = new FileInputStream(certificate)) {
            trusted.setCertificateEntry("tv_service", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, factory.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    /** The code the server last "sent" to this phone. */
    public static String smsCode(String phone) {
        // Removing the code means a second call for the same phone waits for a new send, for up to
        // waitUntil's 15 seconds.
        waitUntil(() -> SMS.containsKey(phone));
        return SMS.remove(phone);
    }

    /** A test's own request to the server, as the app sends it. */
    public static JSONObject post(String path, String fields) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/tv_service/" + path).openConnection();
        conn.setDoOutput(true);
        try (OutputStream os = conn.getOutputStream()) {
            os.write(fields.getBytes(StandardCharsets.UTF_8));
        }
        // Status 400 and above is read from the error stream, so error answers must be JSON too or
        // the parse throws.
        try (java.io.InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public static JSONObject action(String path, JSONObject request) throws Exception {
        // Wraps the request as the bxjson form field; for example, action("userAction", json)
        // posts to /tv_service/userAction/service.do.
        return post(path + "/service.do", "bxjson=" + URLEncoder.encode(request.toString(), "UTF-8"));
    }

    /** Logs the phone in on the server and stores the result where the log-in dialog stores it. */
    public static String logIn(LoginStateEntity state, String phone) throws Exception {
        // Action 1001003 makes the server send a code. smsCode then reads that code for action
        // 1001001, the log-in that returns the user's authCode and headimg.
        action("userAction", new JSONObject().put("action", "1001003").put("phone", phone));
        JSONObject user = action("userAction", new JSONObject().put("action", "1001001").put("phone", phone)
                .put("msgcode", smsCode(phone))).getJSONObject("results");
        state.setAuthCode(user.getString("authCode"));
        state.setPhone(phone);
        state.setHeadimg(user.getString("headimg"));
        return user.getString("authCode");
    }

    /** Places a membership order for the user and has the server mark it paid (billing: only a test's call pays). */
    public static void paidOrder(String authCode, String productid) throws Exception {
        JSONObject order = action("payAction", new JSONObject().put("action", "1002002").put("authCode", authCode)
                .put("paymoney", "19.8").put("productid", productid).put("type", 1));
        post("test/paid", "orderid=" + order.getString("orderid"));
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from worker threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        // Each round runs everything queued on the main looper, checks the condition, then sleeps
        // 20 ms so worker threads can answer. A condition that is already true still gets one
        // looper run, which is how waitUntil(() -> true) flushes the queue.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting", false);
    }

    /** The text of the latest toast, whether BaseActivity's custom view or a plain one. */
    public static String lastMessage() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView custom = view == null ? null : (TextView) view.findViewById(R.id.txtToastContent);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void waitForMessage(String message) {
        // Matches only the latest toast, so a message replaced by a newer toast before the next
        // looper run is missed.
        waitUntil(() -> message.equals(lastMessage()));
    }
}
