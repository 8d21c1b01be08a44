/*
 * Builds a table of speech-input languages once, when the class is initialized. Each set of four
 * strings goes through TextHelper.toVoiceLangePair to become one map entry, and Kotlin's hashMapOf
 * collects all the entries into a single shared HashMap. Each call passes two language codes, with
 * a prompt string and a display name between them.
 */
package com.ralvolio.translator;

import com.ralvolio.translator.manager.VoiceLangeData;

import java.util.HashMap;

import kotlin.collections.MapsKt;

/**
 * Holds only static state and has no instance members, so it is used only through its field.
 */
public final class VoiceLanguages {
    /**
     * Filled by the static block before any code can read it. The reference is final, but a
     * HashMap's entries can still be added or removed by any caller.
     */
    public static final HashMap<String, VoiceLangeData> languageMap;

    static {
        // The 28 calls all pass the same Chinese hold-to-speak prompt. The first and last codes
        // match except in four entries: zh-CHS with zh, zh-TWN with zh-TW, zh-CHS again with
        // zh-CN, and ar-SA with ar. hashMapOf keeps the later pair when two pairs share a key. If
        // the key is the first code, the zh-CN entry therefore replaces the zh entry; if it is the
        // last code, all 28 keys are distinct. Display names mix native scripts, such as English,
        // 日本語 and 한어, with Chinese names.
        languageMap = MapsKt.hashMapOf(
            TextHelper.toVoiceLangePair(
                "zh-CHS",
                "按住下方说话，松开翻译",
                "中文（简体）",
                "zh"),

            TextHelper.toVoiceLangePair(
                "zh-TWN",
                "按住下方说话，松开翻译",
                "中文（繁体）",
                "zh-TW"),

            TextHelper.toVoiceLangePair(
                "zh-CHS",
                "按住下方说话，松开翻译",
                "中文（简体）",
                "zh-CN"),

            TextHelper.toVoiceLangePair(
                "en",
                "按住下方说话，松开翻译",
                "English",
                "en"),

            TextHelper.toVoiceLangePair(
                "ja",
                "按住下方说话，松开翻译",
                "日本語",
                "ja"),

            TextHelper.toVoiceLangePair(
                "ko",
                "按住下方说话，松开翻译",
                "한어",
                "ko"),

            TextHelper.toVoiceLangePair(
                "de",
                "按住下方说话，松开翻译",
                "德语",
                "de"),

            TextHelper.toVoiceLangePair(
                "pl",
                "按住下方说话，松开翻译",
                "波兰语",
                "pl"),

            TextHelper.toVoiceLangePair(
                "ru",
                "按住下方说话，松开翻译",
                "俄语",
                "ru"),

            TextHelper.toVoiceLangePair(
                "fr",
                "按住下方说话，松开翻译",
                "法语",
                "fr"),

            TextHelper.toVoiceLangePair(
                "tl",
                "按住下方说话，松开翻译",
                "菲律宾语",
                "tl"),

            TextHelper.toVoiceLangePair(
                "da",
                "按住下方说话，松开翻译",
                "丹麦语",
                "da"),

            TextHelper.toVoiceLangePair(
                "nl",
                "按住下方说话，松开翻译",
                "荷兰语",
                "nl"),

            TextHelper.toVoiceLangePair(
                "cs",
                "按住下方说话，松开翻译",
                "捷克语",
                "cs"),

            TextHelper.toVoiceLangePair(
                "hr",
                "按住下方说话，松开翻译",
                "克罗地亚语",
                "hr"),

            TextHelper.toVoiceLangePair(
                "lo",
                "按住下方说话，松开翻译",
                "老挝语",
                "lo"),

            TextHelper.toVoiceLangePair(
                "ro",
                "按住下方说话，松开翻译",
                "罗马尼亚语",
                "ro"),

            TextHelper.toVoiceLangePair(
                "ms",
                "按住下方说话，松开翻译",
                "马来语",
                "ms"),

            TextHelper.toVoiceLangePair(
                "bn",
                "按住下方说话，松开翻译",
                "孟加拉语",
                "bn"),

            TextHelper.toVoiceLangePair(
                "pt",
                "按住下方说话，松开翻译",
                "葡萄牙语",
                "pt"),

            TextHelper.toVoiceLangePair(
                "ar-SA",
                "按住下方说话，松开翻译",
                "阿拉伯语",
                "ar"),

            TextHelper.toVoiceLangePair(
                "sv",
                "按住下方说话，松开翻译",
                "瑞典语",
                "sv"),

            TextHelper.toVoiceLangePair(
                "th",
                "按住下方说话，松开翻译",
                "泰语",
                "th"),

            TextHelper.toVoiceLangePair(
                "tr",
                "按住下方说话，松开翻译",
                "土耳其语",
                "tr"),

            TextHelper.toVoiceLangePair(
                "es",
                "按住下方说话，松开翻译",
                "西班牙语",
                "es"),

            TextHelper.toVoiceLangePair(
                "it",
                "按住下方说话，松开翻译",
                "意大利语",
                "it"),

            TextHelper.toVoiceLangePair(
                "hi",
                "按住下方说话，松开翻译",
                "印地语",
                "hi"),

            TextHelper.toVoiceLangePair(
                "vi",
                "按住下方说话，松开翻译",
                "越南语",
                "vi"));
    }
}
