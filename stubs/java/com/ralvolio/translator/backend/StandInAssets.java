/*
 * Stand-in for the static files of the app's own backend (not available here), used by
 * StandInServer: the web pages under /h5/ (a small page titled after the page's name), the
 * webpage-translation script /fe/translator/prod/do_fan_yi.js, and the national flag images,
 * drawn here as PNG stripes whose colours come from the MD5 of the language code.
 */
package com.ralvolio.translator.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class StandInAssets {

    private static final int FLAG_WIDTH = 60;
    private static final int FLAG_HEIGHT = 40;

    /**
     * The page-translation script. It reads the app's parameters from the jsCreator bridge
     * (getParams(): JSON with langFrom, langTo, openId, tk, appvn, pkg), collects the page's text
     * nodes, sends them in batches to POST /google/translate/keys on the server it was loaded
     * from, writes the translations back, calls jsCreator.onFirstTransSuc() after the first
     * translated batch and reports the outcome through jsCreator.doReport(id, param).
     */
    static final String TRANSLATE_SCRIPT = String.join("\n",
            "(function () {",
            "  var bridge = window.jsCreator;",
            "  if (!bridge || !document.body) { return; }",
            "  var params;",
            "  try { params = JSON.parse(bridge.getParams()); } catch (e) {",
            "    bridge.doReport('fan_yi_failure', 'params: ' + e); return;",
            "  }",
            "  var script = document.currentScript;",
            "  var origin = script && script.src ? new URL(script.src).origin : '';",
            "  var skipped = { SCRIPT: 1, STYLE: 1, NOSCRIPT: 1, TEXTAREA: 1, CODE: 1, PRE: 1 };",
            "  var nodes = [];",
            "  var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, {",
            "    acceptNode: function (node) {",
            "      var parent = node.parentNode;",
            "      if (!parent || skipped[parent.nodeName]) { return NodeFilter.FILTER_REJECT; }",
            "      return /\\S/.test(node.nodeValue) ? NodeFilter.FILTER_ACCEPT : NodeFilter.FILTER_REJECT;",
            "    }",
            "  });",
            "  while (walker.nextNode()) { nodes.push(walker.currentNode); }",
            "  if (!nodes.length) { bridge.doReport('fan_yi_empty', location.href); return; }",
            "  var batchSize = 50;",
            "  var first = true;",
            "  function translateFrom(start) {",
            "    var batch = nodes.slice(start, start + batchSize);",
            "    var texts = batch.map(function (node) { return node.nodeValue.trim(); });",
            "    var xhr = new XMLHttpRequest();",
            "    xhr.open('POST', origin + '/google/translate/keys');",
            "    xhr.setRequestHeader('Content-Type', 'application/json');",
            "    xhr.onload = function () {",
            "      var wrapper = null;",
            "      try { wrapper = JSON.parse(xhr.responseText); } catch (e) { wrapper = null; }",
            "      if (!wrapper || !wrapper.message || wrapper.message.code !== 200) {",
            "        bridge.doReport('fan_yi_failure', wrapper && wrapper.message ? wrapper.message.messageInfo : 'HTTP ' + xhr.status);",
            "        return;",
            "      }",
            "      var translations = wrapper.result.translations;",
            "      for (var i = 0; i < batch.length && i < translations.length; i++) {",
            "        var value = batch[i].nodeValue;",
            "        var lead = value.match(/^\\s*/)[0];",
            "        var tail = value.match(/\\s*$/)[0];",
            "        batch[i].nodeValue = lead + translations[i].translatedText + tail;",
            "      }",
            "      if (first) { first = false; bridge.onFirstTransSuc(); }",
            "      if (start + batchSize < nodes.length) {",
            "        translateFrom(start + batchSize);",
            "      } else {",
            "        bridge.doReport('fan_yi_success', JSON.stringify({ count: nodes.length, langTo: params.langTo }));",
            "      }",
            "    };",
            "    xhr.onerror = function () { bridge.doReport('fan_yi_failure', 'network'); };",
            "    xhr.send(JSON.stringify({ source: params.langFrom, target: params.langTo, textList: texts }));",
            "  }",
            "  translateFrom(0);",
            "})();",
            "");

    private StandInAssets() {
    }

    /** A small page titled after its name, e.g. "privacy_policy" gives "Privacy Policy". */
    static String page(String name) {
        StringBuilder title = new StringBuilder();
        for (String word : name.split("[_\\-]+")) {
            if (word.isEmpty()) continue;
            if (title.length() > 0) title.append(' ');
            title.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        String escaped = StandInDocuments.xmlEscape(title.toString());
        return "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<title>" + escaped + "</title>\n</head>\n<body>\n<h1>" + escaped + "</h1>\n"
                + "<p>The translator app's page \"" + StandInDocuments.xmlEscape(name) + "\".</p>\n</body>\n</html>\n";
    }

    /** An HTML page listing paragraphs, used for the document previews. */
    static String paragraphsPage(String title, Iterable<String> paragraphs) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<title>")
                .append(StandInDocuments.xmlEscape(title)).append("</title>\n</head>\n<body>\n");
        for (String paragraph : paragraphs) {
            html.append("<p>").append(StandInDocuments.xmlEscape(paragraph)).append("</p>\n");
        }
        return html.append("</body>\n</html>\n").toString();
    }

    /** A flag-sized PNG of three horizontal stripes coloured from the MD5 of the code. */
    static byte[] flag(String code) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(code.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < FLAG_HEIGHT; y++) {
            int stripe = y * 3 / FLAG_HEIGHT;
            raw.write(0); // filter: none
            for (int x = 0; x < FLAG_WIDTH; x++) {
                raw.write(digest[stripe * 3]);
                raw.write(digest[stripe * 3 + 1]);
                raw.write(digest[stripe * 3 + 2]);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13);
        header.putInt(FLAG_WIDTH).putInt(FLAG_HEIGHT).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(typeBytes);
        png.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
