/*
 * Holds the source and target languages for voice translation as observable values. Both start
 * with no value set. The class also holds a fixed log tag.
 */
package com.ralvolio.translator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralvolio.translator.bean.Language;

public final class VoiceTranslationViewModel extends ViewModel {
    public final MutableLiveData<Language> sourceLanguage = new MutableLiveData<>();
    public final MutableLiveData<Language> targetLanguage = new MutableLiveData<>();
    public final String logTag = "VoiceTranslationVM";
}
