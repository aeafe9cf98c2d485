package com.google.android.gms.internal;

/** One step over a shared sm, which it changes in place. */
interface sp {
    void a(byte[] input, byte[] output);
}
