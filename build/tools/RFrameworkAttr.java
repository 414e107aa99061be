import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Puts a framework attribute that Debian's aapt (API 29) doesn't know back into a styleable of the
 * R.java files: {@code RFrameworkAttr <R dir> <styleable> <attr> <id>}.
 *
 * AarResFix removes android:lStar (API 31) from the libraries' resources so that aapt links them;
 * androidx.core still reads {@code R.styleable.ColorStateListItem_android_lStar}. This step adds
 * the attribute's id to the styleable's array, in the ascending order that obtainStyledAttributes
 * needs, adds its index field and moves the indices of the attributes after it.
 */
public class RFrameworkAttr {
    public static void main(String[] args) throws IOException {
        Path root = Path.of(args[0]);
        String styleable = args[1];
        String attr = args[2];
        int id = Integer.decode(args[3]);
        Pattern array = Pattern.compile("(public static final int\\[\\] " + styleable + " = \\{)([^}]*)\\}");
        Pattern index = Pattern.compile("(public static final int " + styleable + "_(\\w+) = )(\\d+);");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.getFileName().toString().equals("R.java")).toList();
        }
        for (Path file : files) {
            String text = Files.readString(file, StandardCharsets.UTF_8);
            Matcher m = array.matcher(text);
            if (!m.find() || text.contains(styleable + "_android_" + attr + " ")) {
                continue;
            }
            List<Integer> ids = new ArrayList<>();
            for (String s : m.group(2).split(",")) {
                ids.add(Integer.decode(s.trim()));
            }
            int at = 0;
            while (at < ids.size() && Integer.compareUnsigned(ids.get(at), id) < 0) {
                at++;
            }
            ids.add(at, id);
            StringBuilder values = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                values.append(i == 0 ? "\n            " : ", ").append(String.format("0x%08x", ids.get(i)));
            }
            String fixed = text.substring(0, m.start()) + m.group(1) + values + "\n        }" + text.substring(m.end());
            final int inserted = at;
            fixed = index.matcher(fixed).replaceAll(r -> {
                int i = Integer.parseInt(r.group(3));
                return Matcher.quoteReplacement(r.group(1) + (i >= inserted ? i + 1 : i) + ";");
            });
            int end = fixed.indexOf(";", fixed.indexOf("int[] " + styleable + " = {")) + 1;
            fixed = fixed.substring(0, end) + "\n        public static final int " + styleable + "_android_" + attr
                    + " = " + at + ";" + fixed.substring(end);
            Files.writeString(file, fixed, StandardCharsets.UTF_8);
        }
    }
}
