package com.syterix.fitmama.utils;

/**
 * The 'buf' answer of mutating requests. The server hands out buf as hex of some bytes; the
 * answer is the hex (lowercase) of those bytes, each XOR-ed with 0x5A. The server checks the
 * answer with this same method.
 */
public final class CipherBufTools {

    private static final int KEY = 0x5A;

    private CipherBufTools() {
    }

    public static String decryptAndEncryptMessage(String buf) {
        StringBuilder out = new StringBuilder(buf.length());
        for (int i = 0; i < buf.length(); i += 2) {
            int b = Integer.parseInt(buf.substring(i, i + 2), 16) ^ KEY;
            out.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return out.toString();
    }
}
