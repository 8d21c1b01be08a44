/*
 * Stand-in for the document side of the app's own backend (not available here), used by
 * StandInServer: it reads the files the app uploads for document translation and writes the
 * translated file. Multipart bodies are parsed here. Text is taken from a DOCX (the w:t runs of
 * word/document.xml, headers and footers), from a PDF (literal strings shown by Tj/TJ/'/" in its
 * content streams, Flate streams inflated), from a legacy .doc (runs of readable UTF-16LE or
 * single-byte text) or, for anything else, from the bytes as UTF-8. The page count is read from
 * the file where it says it (PDF page objects, DOCX docProps/app.xml) and estimated from the text
 * length otherwise. A DOCX is translated in place, run by run, and stays a DOCX; any other file
 * becomes a UTF-8 text file of its translated paragraphs.
 */
package com.ralvolio.translator.backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

final class StandInDocuments {

    private static final Pattern DOCX_TEXT_PART = Pattern.compile("word/(document|header\\d*|footer\\d*)\\.xml");
    private static final Pattern W_T = Pattern.compile("<w:t(?:\\s[^>]*)?>(.*?)</w:t>", Pattern.DOTALL);
    private static final Pattern W_P_END = Pattern.compile("</w:p>");
    private static final Pattern APP_PAGES = Pattern.compile("<Pages>(\\d+)</Pages>");
    private static final Pattern PDF_PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final int CHARS_PER_PAGE = 1800;

    private StandInDocuments() {
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] body;

        Part(String name, String filename, byte[] body) {
            this.name = name;
            this.filename = filename;
            this.body = body;
        }
    }

    /** Splits a multipart/form-data body; an empty list when the boundary is missing or never found. */
    static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        if (contentType == null) return parts;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return parts;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int separator = 4;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                separator = 2;
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + separator, Math.max(headerEnd + separator, end));
                parts.add(new Part(name, filename, content));
            }
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int skipLineBreak(byte[] body, int pos) {
        if (pos < body.length && body[pos] == '\r') pos++;
        if (pos < body.length && body[pos] == '\n') pos++;
        return pos;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static boolean isDocx(byte[] bytes) {
        return bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && zipEntries(bytes).containsKey("word/document.xml");
    }

    static boolean isPdf(byte[] bytes) {
        return bytes.length > 4 && new String(bytes, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-");
    }

    private static boolean isOle(byte[] bytes) {
        return bytes.length > 8 && (bytes[0] & 0xff) == 0xD0 && (bytes[1] & 0xff) == 0xCF
                && (bytes[2] & 0xff) == 0x11 && (bytes[3] & 0xff) == 0xE0;
    }

    /** The paragraphs of readable text in a document. */
    static List<String> paragraphs(byte[] bytes) {
        if (isDocx(bytes)) return docxParagraphs(bytes);
        if (isPdf(bytes)) return pdfParagraphs(bytes);
        if (isOle(bytes)) return oleParagraphs(bytes);
        List<String> lines = new ArrayList<>();
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\\r?\\n")) {
            if (!line.isBlank()) lines.add(line.strip());
        }
        return lines;
    }

    static int pageCount(byte[] bytes, List<String> paragraphs) {
        if (isPdf(bytes)) {
            int pages = countPdfPages(bytes);
            if (pages > 0) return pages;
        } else if (isDocx(bytes)) {
            byte[] app = zipEntries(bytes).get("docProps/app.xml");
            if (app != null) {
                Matcher m = APP_PAGES.matcher(new String(app, StandardCharsets.UTF_8));
                if (m.find() && Integer.parseInt(m.group(1)) > 0) return Integer.parseInt(m.group(1));
            }
        }
        int chars = 0;
        for (String p : paragraphs) chars += p.length();
        return Math.max(1, (chars + CHARS_PER_PAGE - 1) / CHARS_PER_PAGE);
    }

    /** The translated file's name: the source name with the target code, ".docx" or ".txt". */
    static String translatedName(String filename, byte[] bytes, String langTo) {
        String base = filename == null || filename.isBlank() ? "document" : filename;
        int dot = base.lastIndexOf('.');
        if (dot > 0) base = base.substring(0, dot);
        return base + "_" + langTo + (isDocx(bytes) ? ".docx" : ".txt");
    }

    /** The translated file: a DOCX with each text run translated, or the translated paragraphs as text. */
    static byte[] translatedFile(byte[] bytes, List<String> translatedParagraphs,
                                 UnaryOperator<String> translate) {
        if (isDocx(bytes)) return translateDocx(bytes, translate);
        return (String.join("\n", translatedParagraphs) + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, byte[]> zipEntries(byte[] bytes) {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                entries.put(entry.getName(), zip.readAllBytes());
            }
        } catch (IOException e) {
            entries.clear();
        }
        return entries;
    }

    private static List<String> docxParagraphs(byte[] bytes) {
        List<String> paragraphs = new ArrayList<>();
        for (Map.Entry<String, byte[]> entry : zipEntries(bytes).entrySet()) {
            if (!DOCX_TEXT_PART.matcher(entry.getKey()).matches()) continue;
            String xml = new String(entry.getValue(), StandardCharsets.UTF_8);
            for (String paragraph : W_P_END.split(xml)) {
                StringBuilder text = new StringBuilder();
                Matcher m = W_T.matcher(paragraph);
                while (m.find()) text.append(xmlUnescape(m.group(1)));
                if (!text.toString().isBlank()) paragraphs.add(text.toString().strip());
            }
        }
        return paragraphs;
    }

    private static byte[] translateDocx(byte[] bytes, UnaryOperator<String> translate) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : zipEntries(bytes).entrySet()) {
                byte[] content = entry.getValue();
                if (DOCX_TEXT_PART.matcher(entry.getKey()).matches()) {
                    Matcher m = W_T.matcher(new String(content, StandardCharsets.UTF_8));
                    StringBuilder xml = new StringBuilder();
                    while (m.find()) {
                        String run = translate.apply(xmlUnescape(m.group(1)));
                        m.appendReplacement(xml, Matcher.quoteReplacement(
                                "<w:t xml:space=\"preserve\">" + xmlEscape(run) + "</w:t>"));
                    }
                    m.appendTail(xml);
                    content = xml.toString().getBytes(StandardCharsets.UTF_8);
                }
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(content);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static int countPdfPages(byte[] bytes) {
        int pages = countMatches(PDF_PAGE, new String(bytes, StandardCharsets.ISO_8859_1));
        for (byte[] stream : pdfStreams(bytes)) {
            pages += countMatches(PDF_PAGE, new String(stream, StandardCharsets.ISO_8859_1));
        }
        return pages;
    }

    private static int countMatches(Pattern pattern, String text) {
        int count = 0;
        Matcher m = pattern.matcher(text);
        while (m.find()) count++;
        return count;
    }

    /** The decoded content of every stream of a PDF (Flate streams inflated, others as stored). */
    private static List<byte[]> pdfStreams(byte[] bytes) {
        List<byte[]> streams = new ArrayList<>();
        byte[] open = "stream".getBytes(StandardCharsets.ISO_8859_1);
        byte[] close = "endstream".getBytes(StandardCharsets.ISO_8859_1);
        int pos = 0;
        while ((pos = indexOf(bytes, open, pos)) >= 0) {
            if (pos >= 3 && new String(bytes, pos - 3, 3, StandardCharsets.ISO_8859_1).equals("end")) {
                pos += open.length;
                continue;
            }
            int dictStart = Math.max(0, pos - 400);
            String dict = new String(bytes, dictStart, pos - dictStart, StandardCharsets.ISO_8859_1);
            int start = skipLineBreak(bytes, pos + open.length);
            int end = indexOf(bytes, close, start);
            if (end < 0) break;
            byte[] raw = java.util.Arrays.copyOfRange(bytes, start, end);
            int lastObj = dict.lastIndexOf("obj");
            boolean flate = dict.substring(Math.max(0, lastObj)).contains("/FlateDecode");
            streams.add(flate ? inflate(raw) : raw);
            pos = end + close.length;
        }
        return streams;
    }

    private static byte[] inflate(byte[] raw) {
        Inflater inflater = new Inflater();
        inflater.setInput(raw);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            // Keeps what was inflated before the damage.
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static List<String> pdfParagraphs(byte[] bytes) {
        List<String> lines = new ArrayList<>();
        for (byte[] stream : pdfStreams(bytes)) {
            String content = new String(stream, StandardCharsets.ISO_8859_1);
            if (!content.contains("BT")) continue;
            StringBuilder line = new StringBuilder();
            int i = 0;
            while (i < content.length()) {
                char c = content.charAt(i);
                if (c == '(') {
                    StringBuilder literal = new StringBuilder();
                    i = readPdfString(content, i + 1, literal);
                    line.append(literal);
                } else if (c == '-' || Character.isDigit(c)) {
                    // A large negative kerning inside a TJ array stands for a space.
                    int end = i + 1;
                    while (end < content.length() && (Character.isDigit(content.charAt(end)) || content.charAt(end) == '.')) end++;
                    try {
                        if (Double.parseDouble(content.substring(i, end)) < -200 && line.length() > 0
                                && line.charAt(line.length() - 1) != ' ') line.append(' ');
                    } catch (NumberFormatException ignored) {
                        // A lone "-" is not a number.
                    }
                    i = end;
                } else if (Character.isLetter(c) || c == '\'' || c == '"' || c == '*') {
                    int end = i + 1;
                    while (end < content.length() && (Character.isLetter(content.charAt(end)) || content.charAt(end) == '*')) end++;
                    String op = content.substring(i, end);
                    if (op.equals("Td") || op.equals("TD") || op.equals("T*") || op.equals("Tm") || op.equals("ET")
                            || op.equals("'") || op.equals("\"")) {
                        if (!line.toString().isBlank()) lines.add(line.toString().strip());
                        line.setLength(0);
                    }
                    i = end;
                } else {
                    i++;
                }
            }
            if (!line.toString().isBlank()) lines.add(line.toString().strip());
        }
        return lines;
    }

    /** Reads a PDF literal string body after its "(", returns the index after its ")". */
    private static int readPdfString(String content, int i, StringBuilder out) {
        int depth = 1;
        while (i < content.length()) {
            char c = content.charAt(i++);
            if (c == '\\' && i < content.length()) {
                char e = content.charAt(i++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case '\r': case '\n': break;
                    default:
                        if (e >= '0' && e <= '7') {
                            int value = e - '0';
                            for (int k = 0; k < 2 && i < content.length() && content.charAt(i) >= '0' && content.charAt(i) <= '7'; k++) {
                                value = value * 8 + (content.charAt(i++) - '0');
                            }
                            out.append((char) value);
                        } else {
                            out.append(e);
                        }
                }
            } else if (c == '(') {
                depth++;
                out.append(c);
            } else if (c == ')') {
                if (--depth == 0) break;
                out.append(c);
            } else {
                out.append(c);
            }
        }
        return i;
    }

    /** Readable runs of a legacy binary document: UTF-16LE text first, single-byte text otherwise. */
    private static List<String> oleParagraphs(byte[] bytes) {
        List<String> runs = new ArrayList<>();
        StringBuilder run = new StringBuilder();
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            char c = (char) ((bytes[i] & 0xff) | (bytes[i + 1] & 0xff) << 8);
            if (readable(c)) {
                run.append(c);
            } else {
                addRun(runs, run);
            }
        }
        addRun(runs, run);
        if (!runs.isEmpty()) return runs;
        for (byte value : bytes) {
            char c = (char) (value & 0xff);
            if (c < 0x7f && readable(c)) {
                run.append(c);
            } else {
                addRun(runs, run);
            }
        }
        addRun(runs, run);
        return runs;
    }

    private static boolean readable(char c) {
        return c == ' ' || (!Character.isISOControl(c) && (Character.isLetterOrDigit(c)
                || ".,;:!?'\"()-，。！？：；、".indexOf(c) >= 0));
    }

    private static void addRun(List<String> runs, StringBuilder run) {
        String text = run.toString().strip();
        // Short runs are mostly binary noise that happens to look like letters.
        if (text.length() >= 8 && text.contains(" ")) runs.add(text);
        run.setLength(0);
    }

    static String xmlEscape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String xmlUnescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    static String contentType(String filename) {
        String lower = filename.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".doc")) return "application/msword";
        return "text/plain; charset=utf-8";
    }
}
