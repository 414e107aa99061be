/*
 * Every APK entry is read into memory, and the table, each binary XML and each R.java are then
 * rewritten in that order. moveInTable edits resources.arsc through a ByteBuffer that wraps the
 * entry's own array, so its writes land in contents with no copy. The static fields from and to
 * are set before any remap runs: to in main, from in movePackage. moveId, remapId and remapValue
 * read them, so the table has to be handled before the XML files. When the type already has the
 * target id, nothing is written at all.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Moves one resource type to another type id in a resource APK made by aapt, and in the R.java
 * files made with it: {@code ArscTypeMove <apk> <R dir> <type> <to>}.
 *
 * The code writes its resource ids as numbers, and those put the type anim at 0x7f01. Debian's aapt
 * (the first aapt) allows only attr at type 1, so public.xml pins anim at a free type id and this
 * step moves it to type 1 afterwards: the type string pool, the type and type-spec chunks, every
 * reference in resources.arsc (values, style parents, bag keys) and in the compiled XML files, and
 * the ids in R.java. Type 1 must be empty before the move.
 */
public class ArscTypeMove {
    /**
     * These are ResChunk_header type codes. Each chunk starts with a 16-bit type, a 16-bit header
     * size and a 32-bit total size, which every walker below reads at offsets 0, 2 and 4.
     */
    private static final int RES_STRING_POOL_TYPE = 0x0001;
    private static final int RES_TABLE_TYPE = 0x0002;
    private static final int RES_XML_TYPE = 0x0003;
    private static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
    private static final int RES_XML_RESOURCE_MAP_TYPE = 0x0180;
    private static final int RES_TABLE_PACKAGE_TYPE = 0x0200;
    private static final int RES_TABLE_TYPE_TYPE = 0x0201;
    private static final int RES_TABLE_TYPE_SPEC_TYPE = 0x0202;
    /**
     * This entry flag marks a bag (a style, array or plural), whose values follow as a map instead
     * of as one Res_value.
     */
    private static final int FLAG_COMPLEX = 0x0001;
    /**
     * An absent entry's offset in a type chunk; as an int it is -1, which equals the unsigned
     * 0xFFFFFFFF that getInt returns.
     */
    private static final int NO_ENTRY = 0xFFFFFFFF;

    /**
     * Type ids are the second byte of a resource id 0x7fTTEEEE.
     */
    private static int from;
    private static int to;

    public static void main(String[] args) throws IOException {
        Path apk = Path.of(args[0]);
        Path rDir = Path.of(args[1]);
        String typeName = args[2];
        // Integer.decode accepts either "1" or "0x01".
        to = Integer.decode(args[3]);

        List<ZipEntry> entries = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apk.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                entries.add(entry);
                try (InputStream in = zip.getInputStream(entry)) {
                    contents.add(in.readAllBytes());
                }
            }
        }
        // If several entries have this name, the last one is used.
        int arsc = -1;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getName().equals("resources.arsc")) {
                arsc = i;
            }
        }
        // The table stays in place, so moveInTable's writes change contents.get(arsc) itself, and
        // writeZip later writes that array out.
        ByteBuffer table = ByteBuffer.wrap(contents.get(arsc)).order(ByteOrder.LITTLE_ENDIAN);
        from = moveInTable(table, typeName);
        if (from == to) {
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            byte[] data = contents.get(i);
            // Only binary XML is touched: its first little-endian short must be RES_XML_TYPE (3).
            // A text file starting with "<?" reads as 0x3F3C and is skipped.
            if (entries.get(i).getName().endsWith(".xml") && data.length >= 8
                    && (data[0] & 0xFF | (data[1] & 0xFF) << 8) == RES_XML_TYPE) {
                remapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
            }
        }
        writeZip(apk, entries, contents);
        // For example, with from 0x12 and to 1, "0x7f12" becomes "0x7f01", so 0x7f120003 turns
        // into 0x7f010003. Only ids written with this lowercase two-digit spelling are matched.
        String fromHex = String.format("0x7f%02x", from);
        String toHex = String.format("0x7f%02x", to);
        try (Stream<Path> files = Files.walk(rDir)) {
            for (Path file : files.filter(p -> p.getFileName().toString().equals("R.java")).toList()) {
                String text = Files.readString(file, StandardCharsets.UTF_8);
                Files.writeString(file, text.replace(fromHex, toHex), StandardCharsets.UTF_8);
            }
        }
    }

    /** Moves the type in resources.arsc and returns the id it had. */
    private static int moveInTable(ByteBuffer b, String typeName) {
        if (b.getShort(0) != RES_TABLE_TYPE) {
            throw new IllegalStateException("not a resource table");
        }
        // The table header's size at offset 2 skips to the first child chunk, where the global
        // string pool and the packages begin.
        int pos = b.getShort(2) & 0xFFFF;
        int moved = -1;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xFFFF;
            int size = b.getInt(pos + 4);
            if (type == RES_TABLE_PACKAGE_TYPE) {
                // If there are several packages, the result of the last one is returned.
                moved = movePackage(b, pos, typeName);
            }
            pos += size;
        }
        return moved;
    }

    private static int movePackage(ByteBuffer b, int pkg, String typeName) {
        int headerSize = b.getShort(pkg + 2) & 0xFFFF;
        int size = b.getInt(pkg + 4);
        // The ResTable_package header holds an 8-byte chunk header, a 4-byte id and a 256-byte
        // UTF-16 name, followed by typeStrings, the type string pool's offset from the package
        // start.
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        int count = b.getInt(typeStrings + 8);
        // stringCount sits right after the pool's 8-byte chunk header, and the offset table begins
        // at the end of the pool header.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xFFFF);
        int fromIndex = -1;
        // Type ids are 1-based indices into the type pool, so a type named at index 17 has id 18
        // (0x12).
        for (int i = 0; i < count; i++) {
            if (typeName.equals(poolString(b, typeStrings, i))) {
                fromIndex = i;
            }
        }
        if (fromIndex < 0) {
            throw new IllegalStateException("no type " + typeName);
        }
        from = fromIndex + 1;
        if (from == to) {
            return from;
        }
        // This walk only reads. An occupied target id therefore throws before any byte is changed,
        // and the APK is left as it was.
        int pos = pkg + headerSize;
        while (pos < pkg + size) {
            int type = b.getShort(pos) & 0xFFFF;
            if ((type == RES_TABLE_TYPE_SPEC_TYPE || type == RES_TABLE_TYPE_TYPE) && (b.get(pos + 8) & 0xFF) == to) {
                throw new IllegalStateException("type " + to + " is not empty");
            }
            pos += b.getInt(pos + 4);
        }
        // the type's name moves to the index of its new id; the name there takes the old place
        int toOffset = b.getInt(offsets + 4 * (to - 1));
        // Only the two 4-byte offsets are swapped. The strings stay where they are, so the pool
        // size and every later offset keep their values.
        b.putInt(offsets + 4 * (to - 1), b.getInt(offsets + 4 * fromIndex));
        b.putInt(offsets + 4 * fromIndex, toOffset);

        pos = pkg + headerSize;
        while (pos < pkg + size) {
            int type = b.getShort(pos) & 0xFFFF;
            int chunkSize = b.getInt(pos + 4);
            // Every type chunk is remapped, not just the moved one, because an entry of any type
            // can reference the moved type.
            if (type == RES_TABLE_TYPE_SPEC_TYPE) {
                moveId(b, pos + 8);
            } else if (type == RES_TABLE_TYPE_TYPE) {
                moveId(b, pos + 8);
                remapEntries(b, pos);
            }
            pos += chunkSize;
        }
        return from;
    }

    private static void moveId(ByteBuffer b, int at) {
        if ((b.get(at) & 0xFF) == from) {
            b.put(at, (byte) to);
        }
    }

    private static void remapEntries(ByteBuffer b, int chunk) {
        int headerSize = b.getShort(chunk + 2) & 0xFFFF;
        // ResTable_type has its flags at byte 9, entryCount at 12 and entriesStart at 16. Any set
        // flag changes how the offset table is laid out.
        int flags = b.get(chunk + 9) & 0xFF;
        if (flags != 0) {
            throw new IllegalStateException("sparse or 16-bit type chunks are not read here");
        }
        int entryCount = b.getInt(chunk + 12);
        // entriesStart is counted from the chunk start, and each entry's offset is counted from
        // entriesStart.
        int entriesStart = chunk + b.getInt(chunk + 16);
        int offsets = chunk + headerSize;
        for (int i = 0; i < entryCount; i++) {
            int offset = b.getInt(offsets + 4 * i);
            if (offset == NO_ENTRY) {
                continue;
            }
            int entry = entriesStart + offset;
            // An entry begins with its own 16-bit size and flags, then a key index; its value or
            // map follows at entry + size.
            int entrySize = b.getShort(entry) & 0xFFFF;
            int entryFlags = b.getShort(entry + 2) & 0xFFFF;
            if ((entryFlags & FLAG_COMPLEX) != 0) {
                // In a bag entry, the parent reference sits at entry + 8 and the map count at
                // entry + 12. Each map item is 12 bytes: a 4-byte name (attribute) id, then an
                // 8-byte Res_value.
                remapId(b, entry + 8);
                int mapCount = b.getInt(entry + 12);
                int map = entry + entrySize;
                for (int m = 0; m < mapCount; m++) {
                    remapId(b, map);
                    remapValue(b, map + 4);
                    map += 12;
                }
            } else {
                remapValue(b, entry + entrySize);
            }
        }
    }

    private static void remapXml(ByteBuffer b) {
        // The XML walk starts after the file header, whose size is read from offset 2.
        int pos = b.getShort(2) & 0xFFFF;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xFFFF;
            int size = b.getInt(pos + 4);
            if (type == RES_XML_RESOURCE_MAP_TYPE) {
                // The resource map is a flat array of attribute ids, 4 bytes each, following its
                // header.
                for (int at = pos + (b.getShort(pos + 2) & 0xFFFF); at < pos + size; at += 4) {
                    remapId(b, at);
                }
            } else if (type == RES_XML_START_ELEMENT_TYPE) {
                // Offsets 8, 10 and 12 of ResXMLTree_attrExt give attributeStart, attributeSize
                // and attributeCount, with attributeStart counted from ext. Each attribute's typed
                // value sits after its 12 bytes of namespace, name and raw value.
                int ext = pos + (b.getShort(pos + 2) & 0xFFFF);
                int attributeStart = b.getShort(ext + 8) & 0xFFFF;
                int attributeSize = b.getShort(ext + 10) & 0xFFFF;
                int attributeCount = b.getShort(ext + 12) & 0xFFFF;
                for (int i = 0; i < attributeCount; i++) {
                    remapValue(b, ext + attributeStart + i * attributeSize + 12);
                }
            }
            pos += size;
        }
    }

    /** A Res_value: remapped when it is a reference or an attribute reference. */
    private static void remapValue(ByteBuffer b, int value) {
        // dataType is byte 3 of a Res_value and the data is at byte 4. The codes 0x01, 0x02, 0x07
        // and 0x08 are reference, attribute, dynamic reference and dynamic attribute.
        int dataType = b.get(value + 3) & 0xFF;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            remapId(b, value + 4);
        }
    }

    private static void remapId(ByteBuffer b, int at) {
        int id = b.getInt(at);
        // Only app ids (package byte 0x7f) whose type byte equals from are changed, and the entry
        // bits are kept. With from 0x12 and to 1, 0x7f120005 becomes 0x7f010005, while a framework
        // id such as 0x0101xxxx is left alone.
        if ((id >>> 24) == 0x7f && ((id >> 16) & 0xFF) == from) {
            b.putInt(at, (id & 0xFF00FFFF) | (to << 16));
        }
    }

    private static String poolString(ByteBuffer b, int pool, int index) {
        // Bit 8 of the pool flags marks UTF-8, and offset 20 holds stringsStart, counted from the
        // pool start.
        int flags = b.getInt(pool + 16);
        int stringsStart = pool + b.getInt(pool + 20);
        int at = stringsStart + b.getInt(pool + (b.getShort(pool + 2) & 0xFFFF) + 4 * index);
        if ((flags & (1 << 8)) != 0) {
            int len = b.get(at) & 0xFF;
            // A UTF-8 string carries its char length and then its byte length, each one byte, or
            // two when the high bit is set. The char length is skipped and the byte length decides
            // how much is read.
            at += (len & 0x80) != 0 ? 2 : 1;
            int bytes = b.get(at) & 0xFF;
            if ((bytes & 0x80) != 0) {
                bytes = ((bytes & 0x7F) << 8) | (b.get(at + 1) & 0xFF);
                at += 2;
            } else {
                at += 1;
            }
            byte[] data = new byte[bytes];
            b.get(at, data);
            return new String(data, StandardCharsets.UTF_8);
        }
        // A UTF-16 length takes one 16-bit unit, or two when bit 15 of the first unit is set.
        int len = b.getShort(at) & 0xFFFF;
        at += 2;
        if ((len & 0x8000) != 0) {
            len = ((len & 0x7FFF) << 16) | (b.getShort(at) & 0xFFFF);
            at += 2;
        }
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) b.getShort(at + 2 * i);
        }
        return new String(chars);
    }

    /**
     * The archive is built fully in memory, so the APK is truncated only once the new bytes are
     * complete.
     */
    private static void writeZip(Path apk, List<ZipEntry> entries, List<byte[]> contents) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < entries.size(); i++) {
                byte[] data = contents.get(i);
                ZipEntry entry = new ZipEntry(entries.get(i).getName());
                // A STORED entry needs its size, compressed size and CRC set before putNextEntry,
                // and ZipOutputStream rejects it otherwise. Deflated entries get these values
                // computed as they are written.
                if (entries.get(i).getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    entry.setMethod(ZipEntry.STORED);
                    entry.setSize(data.length);
                    entry.setCompressedSize(data.length);
                    entry.setCrc(crc.getValue());
                }
                out.putNextEntry(entry);
                out.write(data);
                out.closeEntry();
            }
        }
        try (OutputStream file = Files.newOutputStream(apk)) {
            bytes.writeTo(file);
        }
    }
}
