/*
 * Stand-in for the translation engine behind the app's own backend (not available here), used by
 * StandInServer. It knows a table of languages (code, English name, Chinese name, pinyin) and a
 * small multilingual glossary (English, Simplified and Traditional Chinese, Japanese, French,
 * German, Spanish). A text is translated word by word: spaced scripts are split into words and
 * matched (phrases of up to four words first), Chinese and Japanese are segmented by longest
 * glossary match. Words the glossary lacks, in either language, are kept as they are, so the
 * output always follows the input. Source "auto" (or "-1" or empty) is detected from the script
 * and, for Latin text, from glossary hits.
 */
package com.ralvolio.translator.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StandInTranslator {

    /** code, English name, Chinese name, pinyin of the Chinese name. */
    private static final String[][] LANGUAGES = {
            {"ar", "Arabic", "阿拉伯语", "alaboyu"},
            {"de", "German", "德语", "deyu"},
            {"el", "Greek", "希腊语", "xilayu"},
            {"en", "English", "英语", "yingyu"},
            {"es", "Spanish", "西班牙语", "xibanyayu"},
            {"fr", "French", "法语", "fayu"},
            {"hi", "Hindi", "印地语", "yindiyu"},
            {"id", "Indonesian", "印尼语", "yinniyu"},
            {"it", "Italian", "意大利语", "yidaliyu"},
            {"ja", "Japanese", "日语", "riyu"},
            {"ko", "Korean", "韩语", "hanyu"},
            {"ms", "Malay", "马来语", "malaiyu"},
            {"nl", "Dutch", "荷兰语", "helanyu"},
            {"pl", "Polish", "波兰语", "bolanyu"},
            {"pt", "Portuguese", "葡萄牙语", "putaoyayu"},
            {"ru", "Russian", "俄语", "eyu"},
            {"sv", "Swedish", "瑞典语", "ruidianyu"},
            {"th", "Thai", "泰语", "taiyu"},
            {"tr", "Turkish", "土耳其语", "tuerqiyu"},
            {"uk", "Ukrainian", "乌克兰语", "wukelanyu"},
            {"vi", "Vietnamese", "越南语", "yuenanyu"},
            {"zh", "Chinese (Simplified)", "中文（简体）", "zhongwenjianti"},
            {"zh-TW", "Chinese (Traditional)", "中文（繁体）", "zhongwenfanti"},
    };

    private static final String[] GLOSSARY_LANGUAGES = {"en", "zh", "zh-TW", "ja", "fr", "de", "es"};

    /** One concept per row, in the order of GLOSSARY_LANGUAGES; "" means the word is dropped. */
    private static final String[][] GLOSSARY = {
            {"hello", "你好", "你好", "こんにちは", "bonjour", "hallo", "hola"},
            {"world", "世界", "世界", "世界", "monde", "Welt", "mundo"},
            {"good morning", "早上好", "早安", "おはよう", "bonjour", "guten Morgen", "buenos días"},
            {"thank you", "谢谢", "謝謝", "ありがとう", "merci", "danke", "gracias"},
            {"thanks", "谢谢", "謝謝", "ありがとう", "merci", "danke", "gracias"},
            {"please", "请", "請", "ください", "s'il vous plaît", "bitte", "por favor"},
            {"welcome", "欢迎", "歡迎", "ようこそ", "bienvenue", "willkommen", "bienvenido"},
            {"goodbye", "再见", "再見", "さようなら", "au revoir", "auf Wiedersehen", "adiós"},
            {"sorry", "对不起", "對不起", "ごめんなさい", "pardon", "Entschuldigung", "lo siento"},
            {"is", "是", "是", "です", "est", "ist", "es"},
            {"yes", "是的", "是的", "はい", "oui", "ja", "sí"},
            {"no", "不", "不", "いいえ", "non", "nein", "no"},
            {"I", "我", "我", "私", "je", "ich", "yo"},
            {"you", "你", "你", "あなた", "tu", "du", "tú"},
            {"he", "他", "他", "彼", "il", "er", "él"},
            {"she", "她", "她", "彼女", "elle", "sie", "ella"},
            {"we", "我们", "我們", "私たち", "nous", "wir", "nosotros"},
            {"they", "他们", "他們", "彼ら", "ils", "sie", "ellos"},
            {"my", "我的", "我的", "私の", "mon", "mein", "mi"},
            {"your", "你的", "你的", "あなたの", "ton", "dein", "tu"},
            {"the", "", "", "", "le", "der", "el"},
            {"a", "一个", "一個", "", "un", "ein", "un"},
            {"and", "和", "和", "と", "et", "und", "y"},
            {"of", "的", "的", "の", "de", "von", "de"},
            {"in", "在", "在", "で", "dans", "in", "en"},
            {"very", "很", "很", "とても", "très", "sehr", "muy"},
            {"love", "爱", "愛", "愛", "amour", "Liebe", "amor"},
            {"like", "喜欢", "喜歡", "好き", "aimer", "mögen", "gustar"},
            {"good", "好", "好", "良い", "bon", "gut", "bueno"},
            {"bad", "坏", "壞", "悪い", "mauvais", "schlecht", "malo"},
            {"big", "大", "大", "大きい", "grand", "groß", "grande"},
            {"small", "小", "小", "小さい", "petit", "klein", "pequeño"},
            {"new", "新", "新", "新しい", "nouveau", "neu", "nuevo"},
            {"old", "旧", "舊", "古い", "vieux", "alt", "viejo"},
            {"beautiful", "美丽", "美麗", "美しい", "beau", "schön", "hermoso"},
            {"happy", "快乐", "快樂", "幸せ", "heureux", "glücklich", "feliz"},
            {"friend", "朋友", "朋友", "友達", "ami", "Freund", "amigo"},
            {"family", "家庭", "家庭", "家族", "famille", "Familie", "familia"},
            {"people", "人们", "人們", "人々", "gens", "Leute", "gente"},
            {"person", "人", "人", "人", "personne", "Person", "persona"},
            {"man", "男人", "男人", "男", "homme", "Mann", "hombre"},
            {"woman", "女人", "女人", "女", "femme", "Frau", "mujer"},
            {"child", "孩子", "孩子", "子供", "enfant", "Kind", "niño"},
            {"name", "名字", "名字", "名前", "nom", "Name", "nombre"},
            {"water", "水", "水", "水", "eau", "Wasser", "agua"},
            {"food", "食物", "食物", "食べ物", "nourriture", "Essen", "comida"},
            {"book", "书", "書", "本", "livre", "Buch", "libro"},
            {"cat", "猫", "貓", "猫", "chat", "Katze", "gato"},
            {"dog", "狗", "狗", "犬", "chien", "Hund", "perro"},
            {"time", "时间", "時間", "時間", "temps", "Zeit", "tiempo"},
            {"day", "天", "天", "日", "jour", "Tag", "día"},
            {"night", "夜晚", "夜晚", "夜", "nuit", "Nacht", "noche"},
            {"morning", "早上", "早上", "朝", "matin", "Morgen", "mañana"},
            {"today", "今天", "今天", "今日", "aujourd'hui", "heute", "hoy"},
            {"tomorrow", "明天", "明天", "明日", "demain", "morgen", "mañana"},
            {"yesterday", "昨天", "昨天", "昨日", "hier", "gestern", "ayer"},
            {"weather", "天气", "天氣", "天気", "météo", "Wetter", "clima"},
            {"translate", "翻译", "翻譯", "翻訳", "traduire", "übersetzen", "traducir"},
            {"language", "语言", "語言", "言語", "langue", "Sprache", "idioma"},
            {"text", "文本", "文本", "テキスト", "texte", "Text", "texto"},
            {"document", "文档", "文檔", "文書", "document", "Dokument", "documento"},
            {"page", "页面", "頁面", "ページ", "page", "Seite", "página"},
            {"file", "文件", "文件", "ファイル", "fichier", "Datei", "archivo"},
            {"picture", "图片", "圖片", "写真", "image", "Bild", "imagen"},
            {"voice", "语音", "語音", "音声", "voix", "Stimme", "voz"},
            {"phone", "手机", "手機", "電話", "téléphone", "Telefon", "teléfono"},
            {"home", "家", "家", "家", "maison", "Haus", "casa"},
            {"school", "学校", "學校", "学校", "école", "Schule", "escuela"},
            {"work", "工作", "工作", "仕事", "travail", "Arbeit", "trabajo"},
            {"city", "城市", "城市", "都市", "ville", "Stadt", "ciudad"},
            {"country", "国家", "國家", "国", "pays", "Land", "país"},
            {"China", "中国", "中國", "中国", "Chine", "China", "China"},
            {"English", "英语", "英語", "英語", "anglais", "Englisch", "inglés"},
            {"Chinese", "中文", "中文", "中国語", "chinois", "Chinesisch", "chino"},
            {"how", "怎么", "怎麼", "どう", "comment", "wie", "cómo"},
            {"what", "什么", "什麼", "何", "quoi", "was", "qué"},
            {"where", "哪里", "哪裡", "どこ", "où", "wo", "dónde"},
            {"who", "谁", "誰", "誰", "qui", "wer", "quién"},
            {"open", "打开", "打開", "開く", "ouvrir", "öffnen", "abrir"},
            {"close", "关闭", "關閉", "閉じる", "fermer", "schließen", "cerrar"},
            {"learn", "学习", "學習", "学ぶ", "apprendre", "lernen", "aprender"},
            {"speak", "说", "說", "話す", "parler", "sprechen", "hablar"},
            {"want", "想要", "想要", "欲しい", "vouloir", "wollen", "querer"},
            {"go", "去", "去", "行く", "aller", "gehen", "ir"},
            {"come", "来", "來", "来る", "venir", "kommen", "venir"},
            {"eat", "吃", "吃", "食べる", "manger", "essen", "comer"},
            {"drink", "喝", "喝", "飲む", "boire", "trinken", "beber"},
            {"see", "看", "看", "見る", "voir", "sehen", "ver"},
            {"know", "知道", "知道", "知る", "savoir", "wissen", "saber"},
            {"have", "有", "有", "持つ", "avoir", "haben", "tener"},
            {"can", "能", "能", "できる", "pouvoir", "können", "poder"},
            {"help", "帮助", "幫助", "助ける", "aider", "helfen", "ayudar"},
            {"one", "一", "一", "一", "un", "eins", "uno"},
            {"two", "二", "二", "二", "deux", "zwei", "dos"},
            {"three", "三", "三", "三", "trois", "drei", "tres"},
    };

    private static final Pattern LATIN_WORD = Pattern.compile("[\\p{L}\\p{M}\\p{N}]+(?:['’][\\p{L}\\p{M}]+)*");
    private static final int MAX_PHRASE_WORDS = 4;

    /** Full-width punctuation and its ASCII counterpart, used when the script changes. */
    private static final String CJK_PUNCT = "，。！？：；";
    private static final String ASCII_PUNCT = ",.!?:;";

    /** Per glossary language: lower-cased form → concept row; the first row wins a clash. */
    private final Map<String, Map<String, Integer>> index = new HashMap<>();
    private final Map<String, Integer> longestKey = new HashMap<>();

    StandInTranslator() {
        for (int column = 0; column < GLOSSARY_LANGUAGES.length; column++) {
            String language = GLOSSARY_LANGUAGES[column];
            Map<String, Integer> forms = new HashMap<>();
            // Chinese source text may be written in either script, so both columns are indexed.
            List<Integer> columns = new ArrayList<>();
            columns.add(column);
            if (language.equals("zh")) columns.add(columnOf("zh-TW"));
            if (language.equals("zh-TW")) columns.add(columnOf("zh"));
            int longest = 1;
            for (int c : columns) {
                for (int row = 0; row < GLOSSARY.length; row++) {
                    String form = GLOSSARY[row][c];
                    if (form.isEmpty()) continue;
                    String key = form.toLowerCase(Locale.ROOT);
                    forms.putIfAbsent(key, row);
                    longest = Math.max(longest, key.length());
                }
            }
            index.put(language, forms);
            longestKey.put(language, longest);
        }
    }

    /** The languages, named in the target language where the table has it (English otherwise). */
    List<Map<String, String>> languages(String target, String flagBaseUrl) {
        boolean chinese = "zh".equals(normalize(target)) || "zh-TW".equals(normalize(target));
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] row : LANGUAGES) {
            String name = chinese ? row[2] : row[1];
            String fullPinYin = chinese ? row[3] : row[1].toLowerCase(Locale.ROOT);
            Map<String, String> language = new LinkedHashMap<>();
            language.put("language", row[0]);
            language.put("name", name);
            language.put("firstPinYin", fullPinYin.substring(0, 1).toUpperCase(Locale.ROOT));
            language.put("firstEn", row[1].substring(0, 1));
            language.put("fullPinYin", fullPinYin);
            language.put("icon", flagBaseUrl + row[0] + ".jpg");
            list.add(language);
        }
        return list;
    }

    /**
     * Maps an app or Google language code to a code of the table, or null when unknown. Source
     * codes meaning "detect" give "auto".
     */
    static String normalize(String code) {
        if (code == null) return "auto";
        String lower = code.trim().toLowerCase(Locale.ROOT).replace('_', '-');
        if (lower.isEmpty() || lower.equals("auto") || lower.equals("-1")) return "auto";
        switch (lower) {
            case "zh": case "zh-cn": case "zh-chs": case "zh-hans": case "zh-sg":
                return "zh";
            case "zh-tw": case "zh-twn": case "zh-cht": case "zh-hant": case "zh-hk":
                return "zh-TW";
            default:
                break;
        }
        String base = lower.contains("-") ? lower.substring(0, lower.indexOf('-')) : lower;
        for (String[] row : LANGUAGES) {
            if (row[0].equals(base)) return base;
        }
        return null;
    }

    /** Guesses the language of a text: kana → ja, Han → zh, Hangul → ko, else by glossary hits. */
    String detect(String text) {
        boolean han = false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            if (script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA) return "ja";
            if (script == Character.UnicodeScript.HANGUL) return "ko";
            if (script == Character.UnicodeScript.HAN) han = true;
            i += Character.charCount(cp);
        }
        if (han) return "zh";
        String best = "en";
        int bestHits = 0;
        for (String language : new String[]{"en", "fr", "de", "es"}) {
            Map<String, Integer> forms = index.get(language);
            int hits = 0;
            Matcher m = LATIN_WORD.matcher(text);
            while (m.find()) {
                if (forms.containsKey(m.group().toLowerCase(Locale.ROOT))) hits++;
            }
            if (hits > bestHits) {
                best = language;
                bestHits = hits;
            }
        }
        return best;
    }

    /** Translates text between two normalized codes (source may be "auto"). */
    String translate(String text, String source, String target) {
        String from = "auto".equals(source) ? detect(text) : source;
        if (from.equals(target) || text.isEmpty()) return text;
        List<Segment> segments = isCjk(from) ? segmentCjk(text, from) : segmentSpaced(text, from);
        int targetColumn = columnOf(target);
        for (Segment s : segments) {
            if (s.kind != Kind.WORD) continue;
            String form = targetColumn < 0 ? null : GLOSSARY[s.row][targetColumn];
            if (form == null) {
                s.kind = Kind.UNKNOWN;
            } else {
                s.output = isCjk(target) ? form : matchCase(s.text, form);
                if (form.isEmpty()) s.kind = Kind.DROPPED;
            }
        }
        String out = join(segments, isCjk(from), isCjk(target));
        return Character.isWhitespace(text.charAt(text.length() - 1)) ? out : out.stripTrailing();
    }

    private enum Kind { WORD, UNKNOWN, SPACE, OTHER, DROPPED }

    private static final class Segment {
        final String text;
        Kind kind;
        int row = -1;
        String output;

        Segment(String text, Kind kind) {
            this.text = text;
            this.kind = kind;
            this.output = text;
        }

        boolean wordLike() {
            return kind == Kind.WORD || kind == Kind.UNKNOWN;
        }
    }

    private List<Segment> segmentSpaced(String text, String language) {
        Map<String, Integer> forms = index.getOrDefault(language, Map.of());
        // First split into words, runs of white space and single other characters.
        List<Segment> raw = new ArrayList<>();
        Matcher m = LATIN_WORD.matcher(text);
        int pos = 0;
        while (pos < text.length()) {
            if (m.find(pos) && m.start() == pos) {
                raw.add(new Segment(m.group(), Kind.UNKNOWN));
                pos = m.end();
            } else if (Character.isWhitespace(text.charAt(pos))) {
                int end = pos;
                while (end < text.length() && Character.isWhitespace(text.charAt(end))) end++;
                raw.add(new Segment(text.substring(pos, end), Kind.SPACE));
                pos = end;
            } else {
                int end = pos + Character.charCount(text.codePointAt(pos));
                raw.add(new Segment(text.substring(pos, end), Kind.OTHER));
                pos = end;
            }
        }
        // Then merge the longest phrase the glossary knows, words separated by single spaces.
        List<Segment> out = new ArrayList<>();
        for (int i = 0; i < raw.size(); ) {
            Segment first = raw.get(i);
            if (first.kind != Kind.UNKNOWN) {
                out.add(first);
                i++;
                continue;
            }
            int matchedEnd = -1;
            int matchedRow = -1;
            StringBuilder phrase = new StringBuilder();
            int words = 0;
            for (int j = i; j < raw.size() && words < MAX_PHRASE_WORDS; j += 2) {
                Segment word = raw.get(j);
                if (word.kind != Kind.UNKNOWN) break;
                if (words > 0) phrase.append(' ');
                phrase.append(word.text.toLowerCase(Locale.ROOT));
                words++;
                Integer row = forms.get(phrase.toString());
                if (row != null) {
                    matchedEnd = j;
                    matchedRow = row;
                }
                if (j + 1 >= raw.size() || raw.get(j + 1).kind != Kind.SPACE) break;
            }
            if (matchedEnd < 0) {
                out.add(first);
                i++;
            } else {
                StringBuilder joined = new StringBuilder();
                for (int k = i; k <= matchedEnd; k++) joined.append(raw.get(k).text);
                Segment word = new Segment(joined.toString(), Kind.WORD);
                word.row = matchedRow;
                out.add(word);
                i = matchedEnd + 1;
            }
        }
        return out;
    }

    private List<Segment> segmentCjk(String text, String language) {
        Map<String, Integer> forms = index.getOrDefault(language, Map.of());
        int longest = longestKey.getOrDefault(language, 1);
        List<Segment> out = new ArrayList<>();
        int pos = 0;
        while (pos < text.length()) {
            char c = text.charAt(pos);
            int matched = 0;
            Integer row = null;
            for (int len = Math.min(longest, text.length() - pos); len > 0; len--) {
                row = forms.get(text.substring(pos, pos + len).toLowerCase(Locale.ROOT));
                if (row != null) {
                    matched = len;
                    break;
                }
            }
            if (matched > 0 && !isLatinLetter(c)) {
                Segment word = new Segment(text.substring(pos, pos + matched), Kind.WORD);
                word.row = row;
                out.add(word);
                pos += matched;
            } else if (Character.isWhitespace(c)) {
                int end = pos;
                while (end < text.length() && Character.isWhitespace(text.charAt(end))) end++;
                out.add(new Segment(text.substring(pos, end), Kind.SPACE));
                pos = end;
            } else if (Character.isLetterOrDigit(c)) {
                // Unknown run: Latin words stay whole, other characters are grouped until a known word.
                int end = pos + 1;
                if (isLatinLetter(c) || Character.isDigit(c)) {
                    while (end < text.length() && (isLatinLetter(text.charAt(end)) || Character.isDigit(text.charAt(end)))) end++;
                } else {
                    while (end < text.length() && Character.isLetter(text.charAt(end)) && !isLatinLetter(text.charAt(end))
                            && !startsKnownWord(text, end, forms, longest)) end++;
                }
                out.add(new Segment(text.substring(pos, end), Kind.UNKNOWN));
                pos = end;
            } else {
                out.add(new Segment(String.valueOf(c), Kind.OTHER));
                pos++;
            }
        }
        return out;
    }

    private static boolean startsKnownWord(String text, int pos, Map<String, Integer> forms, int longest) {
        for (int len = Math.min(longest, text.length() - pos); len > 0; len--) {
            if (forms.containsKey(text.substring(pos, pos + len))) return true;
        }
        return false;
    }

    private static String join(List<Segment> segments, boolean fromCjk, boolean toCjk) {
        List<Segment> kept = new ArrayList<>();
        boolean dropNextSpace = false;
        for (Segment s : segments) {
            if (s.kind == Kind.DROPPED) {
                // A dropped word takes one neighbouring space with it.
                if (!kept.isEmpty() && kept.get(kept.size() - 1).kind == Kind.SPACE) {
                    kept.remove(kept.size() - 1);
                } else {
                    dropNextSpace = true;
                }
                continue;
            }
            boolean skip = dropNextSpace && s.kind == Kind.SPACE;
            dropNextSpace = false;
            if (!skip) kept.add(s);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < kept.size(); i++) {
            Segment s = kept.get(i);
            Segment prev = i > 0 ? kept.get(i - 1) : null;
            Segment next = i + 1 < kept.size() ? kept.get(i + 1) : null;
            if (s.kind == Kind.SPACE) {
                // Chinese and Japanese output has no spaces between translated words.
                boolean betweenCjk = toCjk && prev != null && next != null
                        && (prev.kind == Kind.WORD || isCjkPunct(prev.output))
                        && (next.kind == Kind.WORD || isCjkPunct(next.output));
                if (!betweenCjk) out.append(s.output);
                continue;
            }
            if (s.kind == Kind.OTHER) {
                int cjk = CJK_PUNCT.indexOf(s.output);
                int ascii = ASCII_PUNCT.indexOf(s.output);
                if (!toCjk && cjk >= 0) {
                    out.append(ASCII_PUNCT.charAt(cjk));
                    if (next != null && next.kind != Kind.SPACE) out.append(' ');
                    continue;
                }
                if (toCjk && !fromCjk && ascii >= 0 && (next == null || next.kind == Kind.SPACE)
                        && prev != null && prev.kind == Kind.WORD) {
                    out.append(CJK_PUNCT.charAt(ascii));
                    if (next != null) i++;
                    continue;
                }
                out.append(s.output);
                continue;
            }
            // Words written without spaces in the source get one between them in spaced output.
            if (fromCjk && !toCjk && prev != null && prev.wordLike()) out.append(' ');
            out.append(s.output);
        }
        return fromCjk && !toCjk ? capitalizeSentences(out) : out.toString();
    }

    private static String capitalizeSentences(StringBuilder text) {
        boolean start = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (start && Character.isLetter(c)) {
                text.setCharAt(i, Character.toUpperCase(c));
                start = false;
            } else if (c == '.' || c == '!' || c == '?') {
                start = true;
            } else if (!Character.isWhitespace(c)) {
                start = false;
            }
        }
        return text.toString();
    }

    private static String matchCase(String source, String form) {
        if (form.isEmpty() || source.isEmpty()) return form;
        if (Character.isUpperCase(source.codePointAt(0)) && Character.isLowerCase(form.codePointAt(0))) {
            return form.substring(0, 1).toUpperCase(Locale.ROOT) + form.substring(1);
        }
        return form;
    }

    private static boolean isCjk(String language) {
        return language.equals("zh") || language.equals("zh-TW") || language.equals("ja");
    }

    private static boolean isCjkPunct(String s) {
        return s.length() == 1 && CJK_PUNCT.contains(s);
    }

    private static boolean isLatinLetter(char c) {
        return Character.isLetter(c) && Character.UnicodeScript.of(c) == Character.UnicodeScript.LATIN;
    }

    private static int columnOf(String language) {
        for (int i = 0; i < GLOSSARY_LANGUAGES.length; i++) {
            if (GLOSSARY_LANGUAGES[i].equals(language)) return i;
        }
        return -1;
    }

    /**
     * The glossary's words in a normalized language, one per concept row ("" where the language drops
     * the word); English where the glossary has no column for the language. Used by StandInStreamServer.
     */
    static List<String> glossaryWords(String language) {
        int column = Math.max(columnOf(language), 0);
        List<String> words = new ArrayList<>();
        for (String[] row : GLOSSARY) words.add(row[column]);
        return words;
    }

    static boolean isCjkLanguage(String language) {
        return isCjk(language);
    }
}
