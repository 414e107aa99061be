import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * javac refuses Compose runtime's ComposerImpl ("bad class file ... undeclared type variable: T"):
 * the generic signature of its private field pendingStack names a T that the class doesn't declare.
 * This puts a signature of the same length and no type variable in that constant (the field stays
 * an ArrayList; only its generic type, which nothing outside the class reads, changes), so that the
 * app's Java code, which casts its Composer to ComposerImpl, compiles. Run with the class file as
 * argument.
 */
public class ClassSignatureFix {
    private static final String BAD = "Ljava/util/ArrayList<TT;>;";
    private static final String GOOD = "Ljava/util/ArrayList<[[I>;";

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args[0]);
        byte[] bytes = Files.readAllBytes(file);
        byte[] bad = constant(BAD);
        byte[] good = constant(GOOD);
        for (int i = 0; i + bad.length <= bytes.length; i++) {
            if (Arrays.equals(bytes, i, i + bad.length, bad, 0, bad.length)) {
                System.arraycopy(good, 0, bytes, i, good.length);
                Files.write(file, bytes);
                return;
            }
        }
    }

    /** A CONSTANT_Utf8 entry of the constant pool: tag 1, two bytes of length, the text. */
    private static byte[] constant(String text) {
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        byte[] entry = new byte[utf.length + 3];
        entry[0] = 1;
        entry[1] = (byte) (utf.length >> 8);
        entry[2] = (byte) utf.length;
        System.arraycopy(utf, 0, entry, 3, utf.length);
        return entry;
    }
}
