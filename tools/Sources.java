import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Run by the build with `java tools/Sources.java README.md src/main/java target/main-src`: copies the
 * main sources into the folder that the compilers read, leaving out the files that the README's
 * "Left out of the build" list names (one "- `path` reason" line each, between the LEFT-OUT markers).
 */
public class Sources {
    public static void main(String[] args) throws Exception {
        Path readme = Paths.get(args[0]), src = Paths.get(args[1]), out = Paths.get(args[2]);
        Set<String> left = new HashSet<>();
        boolean in = false;
        for (String line : Files.readAllLines(readme)) {
            if (line.contains("LEFT-OUT-BEGIN")) in = true;
            else if (line.contains("LEFT-OUT-END")) in = false;
            else if (in && line.startsWith("- `")) left.add(line.substring(3, line.indexOf('`', 3)));
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        int copied = 0;
        for (Path f : files) {
            String rel = src.getParent().getParent().getParent().relativize(f).toString().replace('\\', '/');
            if (left.contains(rel)) continue;
            Path t = out.resolve(src.relativize(f));
            Files.createDirectories(t.getParent());
            Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            copied++;
        }
        System.out.println("[sources] " + copied + " main files in the build, " + left.size() + " left out (README)");
    }
}
