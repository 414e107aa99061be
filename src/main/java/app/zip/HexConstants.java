package app.zip;

import applink.AppLinkHelpers;

import buffers.ByteString2;

public abstract class HexConstants {
    public static final ByteString2 ZERO_PREFIX_HEX;

    static {
        // Reads ByteString2's static field so that class is initialized first.
        ByteString2 byteString2 = ByteString2.DEFAULT;
        // Ten hex digits decode to a five-byte string, built once when this class loads.
        ZERO_PREFIX_HEX = AppLinkHelpers.decodeHex("000000ffff");
    }
}
