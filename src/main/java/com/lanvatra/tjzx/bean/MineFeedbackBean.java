/*
 * Gson shape of the feedback response: one feedback string.
 */
package com.lanvatra.tjzx.bean;

public class MineFeedbackBean {

    private String feedback;

    public String getFeedback() { return feedback; }
}
