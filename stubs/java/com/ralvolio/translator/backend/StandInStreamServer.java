/*
 * Stand-in for Youdao's streaming speech translation service (wss://openapi.youdao.com/stream_speech_trans,
 * not available here), which AsrManager / SpeechStreamClient talk to for simultaneous and voice translation:
 * a WebSocket server on loopback; Java-WebSocket does the socket work. The property
 * "translator.base.url.openapi.youdao.com" (BaseUrls) points the app's stream URL at it.
 *
 * Handshake: GET /stream_speech_trans?s=<URL-encoded Base64 of the DES/CBC/PKCS5 encrypted query>. The
 * client's DES key and IV are hidden in the code (blank literals, which it pads to DES's 8 bytes), so this
 * server reads s with that same blank key; it decodes nothing else. The query must hold rate=16000,
 * channel=1, format=wav, transPattern=stream, version=v1, sdkVersion=v1, signType=v4, osType=Android, an
 * appKey and a salt, a curtime within 5 minutes of this server's clock, and sign = SHA-256 hex of appKey +
 * salt + curtime + the app's package name + the digest of its signing certificate (empty: the package has
 * no signature here, and the digest's algorithm is hidden). "from" holds both languages glued together
 * (the code sends no "&to=" between them): it must split into two known language codes. A failed check,
 * or another path, refuses the upgrade (Java-WebSocket answers HTTP 404).
 *
 * Frames from the client: binary 16 kHz mono 16-bit PCM; the first one after a connect is a whole WAV
 * file, whose header must match rate and channel (else the answer is {"errorCode":"-1"}) and is skipped;
 * the text frame {"end": "true"} ends the session: the words heard so far are answered as a final result
 * and the server closes (1000).
 *
 * Recognition is computed from the audio, in 20 ms windows; a window whose RMS is above 1000 is voiced. A
 * run of voiced windows of at least 60 ms, ended by 60 ms of silence, is heard as one word: its pitch
 * (from the zero crossings) picks a concept row of StandInTranslator's glossary, 300 Hz for the first row
 * and 25 Hz more for each next one, written in the source language; a pitch outside the rows is heard as
 * its number of Hz. After each word the sentence so far is answered as a partial result; 400 ms of silence
 * after a word ends the sentence with a final result. Each result carries the sentence translated by
 * StandInTranslator into the target language:
 *   {"errorCode":"0","result":{"context":<sentence>,"tranContent":<translation>,"partial":true|false}}
 * Tests can read the accepted sessions' queries and the number of refused handshakes, and drop every
 * connection without a close frame (breakConnections).
 */
package com.ralvolio.translator.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class StandInStreamServer {

    private static final String PATH = "/stream_speech_trans";
    /** The package the service has on record for the app key. */
    private static final String APP_PACKAGE = "com.ralvolio.translator";
    private static final int RATE = 16000;
    private static final int WINDOW = RATE / 50;
    private static final double VOICED_RMS = 1000;
    private static final int WORD_GAP_WINDOWS = 3;
    private static final int SENTENCE_GAP_WINDOWS = 20;
    private static final int MIN_WORD_WINDOWS = 3;
    private static final double FIRST_ROW_HZ = 300;
    private static final double HZ_PER_ROW = 25;
    private static final long MAX_CLOCK_SKEW_SECONDS = 300;
    private static final int WAV_HEADER = 44;

    private final Server server;
    private final CountDownLatch started = new CountDownLatch(1);
    private final StandInTranslator translator = new StandInTranslator();
    private final List<Map<String, String>> sessions = new CopyOnWriteArrayList<>();
    private final AtomicInteger refused = new AtomicInteger();

    private StandInStreamServer() {
        server = new Server(new InetSocketAddress("localhost", 0));
        server.setDaemon(true);
        server.setReuseAddr(true);
    }

    /** Starts a server on a free localhost port. */
    public static StandInStreamServer start() {
        StandInStreamServer standIn = new StandInStreamServer();
        standIn.server.start();
        try {
            if (!standIn.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("not started");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return standIn;
    }

    /** "ws://localhost:<port>/". */
    public String getBaseUrl() {
        return "ws://localhost:" + server.getPort() + "/";
    }

    public void stop() throws InterruptedException {
        server.stop(1000);
    }

    /** The query of every accepted session, in order ("from" and "to" split). */
    public List<Map<String, String>> sessions() {
        return new ArrayList<>(sessions);
    }

    /** How many handshakes were refused. */
    public int refused() {
        return refused.get();
    }

    /** Drops every open connection without a close frame, as a broken network would. */
    public void breakConnections() {
        for (WebSocket connection : server.getConnections()) {
            connection.closeConnection(CloseFrame.ABNORMAL_CLOSE, "broken");
        }
    }

    /** The query, or null when the URL or any check fails. */
    private Map<String, String> checkedQuery(String resource) {
        int question = resource.indexOf('?');
        if (question < 0 || !resource.substring(0, question).equals(PATH)) return null;
        String s = null;
        for (String pair : resource.substring(question + 1).split("&")) {
            if (pair.startsWith("s=")) s = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
        }
        if (s == null) return null;
        Map<String, String> query = new LinkedHashMap<>();
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(new byte[8])),
                    new IvParameterSpec(new byte[8]));
            String plain = new String(cipher.doFinal(Base64.getDecoder().decode(s)), StandardCharsets.UTF_8);
            for (String pair : plain.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            String expectedSign = hex(MessageDigest.getInstance("SHA-256").digest(
                    (query.get("appKey") + query.get("salt") + query.get("curtime") + APP_PACKAGE)
                            .getBytes(StandardCharsets.UTF_8)));
            long skew = Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(query.get("curtime")));
            boolean fixedOk = "16000".equals(query.get("rate")) && "1".equals(query.get("channel"))
                    && "wav".equals(query.get("format")) && "stream".equals(query.get("transPattern"))
                    && "v1".equals(query.get("version")) && "v1".equals(query.get("sdkVersion"))
                    && "v4".equals(query.get("signType")) && "Android".equals(query.get("osType"));
            if (!fixedOk || isBlank(query.get("appKey")) || isBlank(query.get("salt"))
                    || skew > MAX_CLOCK_SKEW_SECONDS || !expectedSign.equals(query.get("sign"))) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        String glued = query.getOrDefault("from", "");
        for (int i = 1; i < glued.length(); i++) {
            String from = StandInTranslator.normalize(glued.substring(0, i));
            String to = StandInTranslator.normalize(glued.substring(i));
            if (from != null && to != null && !from.equals("auto") && !to.equals("auto")) {
                query.put("from", from);
                query.put("to", to);
                return query;
            }
        }
        return null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    /** One connection: the languages and what has been heard so far. */
    private final class Session {
        final WebSocket connection;
        final String from;
        final String to;
        final List<String> words;
        final List<String> sentence = new ArrayList<>();
        final short[] window = new short[WINDOW];
        boolean headerRead;
        int pendingByte = -1;
        int filled;
        long sampleIndex;
        boolean inWord;
        int voicedWindows;
        int silentWindows;
        int crossings;
        long firstCrossing;
        long lastCrossing;
        short previous;

        Session(WebSocket connection, Map<String, String> query) {
            this.connection = connection;
            this.from = query.get("from");
            this.to = query.get("to");
            this.words = StandInTranslator.glossaryWords(from);
        }

        void audio(ByteBuffer frame) {
            ByteBuffer data = frame.slice().order(ByteOrder.LITTLE_ENDIAN);
            if (!headerRead && data.remaining() >= 4 && data.getInt(0) == 0x46464952) {
                if (!isWav(data)) {
                    connection.send("{\"errorCode\":\"-1\"}");
                    return;
                }
                data.position(WAV_HEADER);
            }
            headerRead = true;
            while (data.hasRemaining()) {
                int b = data.get() & 0xff;
                if (pendingByte < 0) {
                    pendingByte = b;
                    continue;
                }
                window[filled++] = (short) (pendingByte | (b << 8));
                pendingByte = -1;
                if (filled == WINDOW) {
                    filled = 0;
                    window();
                }
            }
        }

        private boolean isWav(ByteBuffer data) {
            if (data.remaining() < WAV_HEADER) return false;
            byte[] header = new byte[WAV_HEADER];
            data.duplicate().get(header);
            String text = new String(header, StandardCharsets.US_ASCII);
            return text.startsWith("RIFF") && text.startsWith("WAVEfmt ", 8) && text.startsWith("data", 36)
                    && data.getShort(20) == 1 && data.getShort(22) == 1 && data.getInt(24) == RATE
                    && data.getShort(34) == 16;
        }

        private void window() {
            double sum = 0;
            for (short sample : window) sum += (double) sample * sample;
            boolean voiced = Math.sqrt(sum / WINDOW) > VOICED_RMS;
            if (voiced) {
                if (!inWord) {
                    inWord = true;
                    voicedWindows = 0;
                    crossings = 0;
                    previous = window[0];
                }
                for (int i = 0; i < WINDOW; i++) {
                    if ((previous < 0) != (window[i] < 0)) {
                        if (crossings == 0) firstCrossing = sampleIndex + i;
                        lastCrossing = sampleIndex + i;
                        crossings++;
                    }
                    previous = window[i];
                }
                voicedWindows++;
                silentWindows = 0;
            } else {
                silentWindows++;
                if (inWord && silentWindows == WORD_GAP_WINDOWS) endWord();
                if (!inWord && !sentence.isEmpty() && silentWindows == SENTENCE_GAP_WINDOWS) endSentence();
            }
            sampleIndex += WINDOW;
        }

        private void endWord() {
            inWord = false;
            if (voicedWindows < MIN_WORD_WINDOWS || crossings < 2) return;
            double pitch = (crossings - 1) * (double) RATE / (2.0 * (lastCrossing - firstCrossing));
            int row = (int) Math.round((pitch - FIRST_ROW_HZ) / HZ_PER_ROW);
            String word = row >= 0 && row < words.size() ? words.get(row) : Math.round(pitch) + " Hz";
            if (word.isEmpty()) return;
            sentence.add(word);
            answer(true);
        }

        private void endSentence() {
            answer(false);
            sentence.clear();
        }

        void end() {
            if (inWord) endWord();
            if (!sentence.isEmpty()) endSentence();
            connection.close(CloseFrame.NORMAL, "end");
        }

        private void answer(boolean partial) {
            String text = String.join(StandInTranslator.isCjkLanguage(from) ? "" : " ", sentence);
            JsonObject result = new JsonObject();
            result.addProperty("context", text);
            result.addProperty("tranContent", translator.translate(text, from, to));
            result.addProperty("partial", partial);
            JsonObject message = new JsonObject();
            message.addProperty("errorCode", "0");
            message.add("result", result);
            connection.send(message.toString());
        }
    }

    private final class Server extends WebSocketServer {
        Server(InetSocketAddress address) {
            super(address);
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket connection, Draft draft,
                                                                         ClientHandshake request)
                throws InvalidDataException {
            Map<String, String> query = checkedQuery(request.getResourceDescriptor());
            if (query == null) {
                refused.incrementAndGet();
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "refused");
            }
            sessions.add(query);
            connection.setAttachment(new Session(connection, query));
            return super.onWebsocketHandshakeReceivedAsServer(connection, draft, request);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket connection, ClientHandshake handshake) {
        }

        @Override
        public void onMessage(WebSocket connection, ByteBuffer message) {
            Session session = connection.getAttachment();
            session.audio(message);
        }

        @Override
        public void onMessage(WebSocket connection, String message) {
            Session session = connection.getAttachment();
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            if (json.has("end") && "true".equals(json.get("end").getAsString())) session.end();
        }

        @Override
        public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket connection, Exception e) {
        }
    }
}
