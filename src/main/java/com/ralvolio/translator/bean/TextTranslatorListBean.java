/*
 * Pairs a list of translations with the texts they came from, as two parallel lists.
 */
package com.ralvolio.translator.bean;

import java.util.List;

/**
 * A finished list translation handed to the screens: targetContentList[i] translates
 * sourceContentList[i].
 */
public class TextTranslatorListBean {

    private final List<String> targetContentList;
    private final List<String> sourceContentList;

    /**
     * Stores the two lists as passed, without copying them, so later changes to either list show
     * through the getters.
     */
    public TextTranslatorListBean(List<String> targetContentList, List<String> sourceContentList) {
        this.targetContentList = targetContentList;
        this.sourceContentList = sourceContentList;
    }

    public List<String> getTargetContentList() {
        return targetContentList;
    }

    public List<String> getSourceContentList() {
        return sourceContentList;
    }
}
