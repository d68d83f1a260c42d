/*
 * Immutable event holding only an int type, which subscribers compare to pick a reaction.
 */
package com.lanvatra.tjzx.eventbus;

public class MessageEvent {

    private final int mType;

    public MessageEvent(int type) { mType = type; }
    public int getType() { return mType; }

    @Override
    public String toString() { return "MessageEvent{type=" + mType + "}"; }
}
