/*
 * Payment plug-in: pay takes one FastPayParams order, and hasMethod answers for a method name.
 */
package com.fast.mixsdk.interfaces;

import com.fast.mixsdk.model.pay.FastPayParams;

public interface IPay {

    void pay(FastPayParams params);

    boolean hasMethod(String method);
}
