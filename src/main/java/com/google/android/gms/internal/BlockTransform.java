package com.google.android.gms.internal;

/** One step over a shared BitsliceState, which it changes in place. */
interface BlockTransform {
    void process(byte[] input, byte[] output);
}
