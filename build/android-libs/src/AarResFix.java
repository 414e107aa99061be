import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Rewrites the unpacked AAR resources (target/aar/*&#47;res) into the form that Debian's aapt
 * (the first aapt, not aapt2) reads: an {@code <id>} tag becomes {@code <item type="id">}, a
 * fraction {@code <dimen>} becomes an
 * {@code <item type="dimen">}, a {@code <macro>} is put in place of each {@code @macro/} reference, and a styleable's
 * re-declared {@code android:} attribute loses its format, an {@code @id/} reference outside values
 * becomes {@code @+id/} (that aapt declares ids in file order), and the folders for API 30 and newer,
 * which the framework of that aapt (API 29) can't link, are removed, as is android:lStar (API 31). Run with the folder as argument.
 */
public class AarResFix {
    private static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    private static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    private static final Pattern L_STAR = Pattern.compile("\\s*<(attr|item) name=\"android:lStar\"(\\s*/>|>[^<]*</item>)");
    private static final Pattern NEWER_API = Pattern.compile(".*-v(3\\d)$");
    private static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path dir : walk.filter(p -> Files.isDirectory(p) && p.getParent().endsWith("res")
                    && NEWER_API.matcher(p.getFileName().toString()).matches()).toList()) {
                delete(dir);
            }
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        for (Path file : files) {
            Matcher m = MACRO.matcher(read(file));
            while (m.find()) {
                macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path file : files) {
            String text = read(file);
            String fixed = ID.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
            fixed = MACRO.matcher(fixed).replaceAll("");
            fixed = L_STAR.matcher(fixed).replaceAll("");
            fixed = FRACTION_DIMEN.matcher(fixed).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            fixed = MACRO_REF.matcher(fixed).replaceAll(r -> Matcher.quoteReplacement(resolve(macros, r.group(1))));
            fixed = ANDROID_ATTR_FORMAT.matcher(fixed).replaceAll("<attr name=\"$1\"");
            if (!file.getParent().getFileName().toString().startsWith("values")) {
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            if (!fixed.equals(text)) {
                Files.writeString(file, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    private static String resolve(Map<String, String> macros, String name) {
        String value = macros.get(name);
        while (value != null && value.startsWith("@macro/")) {
            value = macros.get(value.substring("@macro/".length()));
        }
        if (value == null) {
            throw new IllegalStateException("no macro " + name);
        }
        return value;
    }

    private static void delete(Path dir) throws IOException {
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted((a, b) -> b.getNameCount() - a.getNameCount()).toList()) {
                Files.delete(p);
            }
        }
    }

    private static String read(Path file) throws IOException {
        return Files.readString(file, StandardCharsets.UTF_8);
    }
}
