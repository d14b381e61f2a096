/*
 * A single instance is created when the class loads, so whatever the game assigns to
 * mMessageCallBack is seen by every caller of getInstance. The field is public and stays null
 * until the game assigns it.
 */
package com.fast.defaultnotch;

/**
 * Entry point of the notch library for messages to the game: the game sets
 * {@link #mMessageCallBack}, and the notch implementations report through it.
 */
public class Notch {
    private static final Notch instance = new Notch();

    /**
     * Code sent with "open Notch Success" once the window has been changed.
     */
    public final int openNotchSuccess = 1;

    /**
     * Set by the game before it asks for a change that reports back.
     */
    public MessageCallBack mMessageCallBack;

    public interface MessageCallBack {
        void callBack(int code, String msg);
    }

    public static Notch getInstance() {
        return instance;
    }
}
