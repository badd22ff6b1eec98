package com.bralarix.xiguanjun.model;

/**
 * The one-word server's answer; only the sentence is read.
 */
public class OnewordModel {
    /**
     * There is no setter, so the value only arrives when the answer is parsed.
     */
    private String hitokoto;

    public String getHitokoto() {
        return hitokoto;
    }
}
