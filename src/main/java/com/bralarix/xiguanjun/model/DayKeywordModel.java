/*
 * Plain holder for four strings tied to one day: a date already rendered as text, strLucky,
 * strYiWord and strJiWord. It does no parsing or formatting, so whoever fills it must supply
 * finished text.
 */
package com.bralarix.xiguanjun.model;

public class DayKeywordModel {
    private String strDate;
    private String strLucky;
    private String strYiWord;
    private String strJiWord;

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public String getStrLucky() {
        return strLucky;
    }

    public void setStrLucky(String strLucky) {
        this.strLucky = strLucky;
    }

    public String getStrYiWord() {
        return strYiWord;
    }

    public void setStrYiWord(String strYiWord) {
        this.strYiWord = strYiWord;
    }

    public String getStrJiWord() {
        return strJiWord;
    }

    public void setStrJiWord(String strJiWord) {
        this.strJiWord = strJiWord;
    }
}
