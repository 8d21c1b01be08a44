/*
 * Runnable that fills a TranslateRequest and hands the callback to the loader's logger. It stores
 * the request task on the callback's record and uses the settings hash as the url, or "NA" when
 * the settings or hash are missing or empty. It also adds the loader's package name, signature,
 * system locale tags, the message, a label and a version. Locale tags are built once per process
 * and cached in the static BarcodeModuleLoader.cachedLocales under a class lock.
 */
package com.ralvolio.translator;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Arrays;
import java.util.Locale;

public final class LocaleConfigTask implements Runnable {
    public LocaleConfigTask(BarcodeModuleLoader session, ResultHolder2 callback,
                            RequestTask request, String message) {
        this.session = session;
        this.callback = callback;
        this.task = request;
        this.sourceText = message;
    }

    @Override
    public void run() {
        BarcodeModuleLoader session = this.session;

        int ttsVersion;
        ResultData callback = this.callback;
        RequestTask requestResult = this.task;
        String message = this.sourceText;

        session.getClass();
        // The record is read from the callback cast back to ResultHolder2, the type the
        // constructor accepts.
        RequestRecord record = ((ResultHolder2) callback).record;
        record.request = requestResult;
        RecordSettings settings = record.settings;
        String hash;


        if (settings != null) {
            ttsVersion = LoggerConstants.DEFAULT_VALUE;
            hash = settings.hash;

            // Null and empty hashes both fall back to "NA", so the url field is never null or
            // empty.
            if (hash == null || hash.isEmpty()) {
                hash = "NA";
            } else {
                NullChecks.checkNotNull(hash);
            }
        } else {
            hash = "NA";
        }

        TranslateRequest request = new TranslateRequest();
        request.packageName = session.packageName;
        request.signature = session.signature;

        // Build the language tag list of the system locales once and cache it
        ArrayBackedList locales;
        // Locking on the class means concurrent runs build the tag list once, and later runs reuse
        // it.
        synchronized (BarcodeModuleLoader.class) {
            locales = BarcodeModuleLoader.cachedLocales;
            if (locales == null) {
                LocaleListCompat localeList = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                // Starts with room for 4 tags and grows only when there are more locales.
                Object[] tags = new Object[4];
                int count = 0;
                int index = 0;
                while (index < localeList.size()) {
                    Locale locale = localeList.get(index);
                    LanguageTagFormat format = LanguageTags.DEFAULT;
                    String tag = locale.toLanguageTag();
                    tag.getClass();
                    int newCount = count + 1;
                    int length = tags.length;
                    // Grow the array by about half when it is full
                    if (length < newCount) {
                        // Grows by half plus one: a full array of 4 becomes 7 when the fifth tag
                        // arrives.
                        int newLength = length + (length >> 1) + 1;
                        if (newLength < newCount) {
                            // Fallback when 1.5x+1 still falls short: twice the highest power of
                            // two at or below count, so 9 needed gives 16.
                            int highestOneBit = Integer.highestOneBit(newCount - 1);
                            newLength = highestOneBit + highestOneBit;
                        }
                        // A length that overflowed to a negative int is clamped to
                        // Integer.MAX_VALUE.
                        if (newLength < 0) {
                            newLength = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newLength);
                    }
                    tags[count] = tag;
                    index++;
                    count = newCount;
                }
                ListIteratorImpl emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
                // No locales gives the shared EMPTY list; otherwise the array is wrapped with
                // count, and any slots beyond it are ignored.
                locales = count == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(tags, count);
                BarcodeModuleLoader.cachedLocales = locales;
            }
        }
        request.locales = locales;
        request.flag = Boolean.TRUE;
        request.url = hash;
        request.required = message;

        // The label comes from fallbackTask when present, otherwise from the loader's options.
        if (session.fallbackTask.isPresent()) {
            request.label = (String) session.fallbackTask.get();
        } else {
            request.label = session.options.get();
        }
        // The mask leaves 10 unchanged, so the limit is 10.
        request.limit = 10 & 0x7FFFFFFF;
        request.version = session.dynamiteVersion;

        ((ResultHolder2) callback).result = request;
        // Logged only after the request is stored as the callback's result, so the logger sees the
        // finished request.
        session.logger.log(callback);
    }

    public final BarcodeModuleLoader session;
    public final ResultData callback;
    public final RequestTask task;
    public final String sourceText;
}
