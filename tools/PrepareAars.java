/*
 * Unpacks the AARs found under target/aar and target/test-aar, gathering each main AAR's resource
 * folder and manifest package, then runs aapt once over the app's own res and those folders. A
 * marker file splits the work: when it exists, AARs are only read for their packages, and the
 * folders already unpacked are reused. The helpers take only their arguments and share no state.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin at generate-sources: unpacks each AAR's classes into
 * target/classes (test AARs into target/test-classes), copies each AAR's res/ with the few fixes
 * Debian's aapt needs, and runs aapt to make R (for flc.ast, the maker's modules and every library
 * package) and target/resources.ap_ for Robolectric.
 */
public class PrepareAars {
    /**
     * args[0] is the project folder that src/main and target are resolved against.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = base.resolve("target");
        // A TreeSet drops repeated packages and keeps them sorted, so the --extra-packages value
        // is the same on every run.
        Set<String> packages = new TreeSet<>(List.of("com.valtaza.poster", "com.valtaza.imgedit",
                "com.valtaza.jigsaw", "com.valtaza.more", "com.valtaza.picselect"));
        List<String> resDirs = new ArrayList<>();
        Set<String> mainNames = new HashSet<>();
        // The AARs are unpacked once per clean build; aapt runs every time.
        Path done = target.resolve("aar-res").resolve(".done");
        boolean unpacked = Files.exists(done);
        for (Path aar : list(target.resolve("aar"))) {
            mainNames.add(aar.getFileName().toString());
            // For example "foo-1.0.aar" gives the folder name "foo-1.0".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = target.resolve("aar-res").resolve(name);
            String pkg = unpacked ? manifestPackage(aar) : unpack(aar, target.resolve("classes"), res);
            // Missing or empty resource folders are left out, so aapt gets no -S for them.
            if (Files.isDirectory(res) && list(res).size() > 0) {
                resDirs.add(res.toString());
            }
            if (pkg != null) packages.add(pkg);
        }
        for (Path aar : list(target.resolve("test-aar"))) {
            // A test AAR with the same file name as a main AAR is not unpacked again, and no test
            // AAR is unpacked once the marker exists.
            if (!unpacked && !mainNames.contains(aar.getFileName().toString())) {
                unpack(aar, target.resolve("test-classes"), null);
            }
        }
        // The marker is written only after both loops finish, so if an unpack throws, the next run
        // unpacks again.
        Files.createDirectories(done.getParent());
        Files.write(done, new byte[0]);
        // Whichever AAR declared flc.ast, it never goes into --extra-packages.
        packages.remove("flc.ast");
        Path r = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(r);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", r.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        // The assets folder is optional and only passed when present.
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log, and a non-zero exit fails the step.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * A missing folder gives an empty list. Sorting keeps the AAR order stable between runs.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    /**
     * Returns null when the manifest text has no package attribute.
     */
    static String manifestPackage(Path aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry e = zip.getEntry("AndroidManifest.xml");
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(new String(zip.getInputStream(e).readAllBytes()));
            return m.find() ? m.group(1) : null;
        }
    }

    /** Unpacks classes.jar and libs/*.jar into classes, res/ into res; returns the manifest's package. */
    static String unpack(Path aar, Path classes, Path res) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzip(zip.getInputStream(e), classes);
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(e).readAllBytes()));
                    if (m.find()) pkg = m.group(1);
                } else if (res != null && n.startsWith("res/") && !e.isDirectory()) {
                    // Strips the "res/" prefix: "res/values/values.xml" is written as
                    // "values/values.xml".
                    Path out = res.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML goes through fix. Other files, such as images, are copied byte for
                    // byte.
                    if (n.endsWith(".xml")) data = fix(new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(out, data);
                }
            }
        }
        return pkg;
    }

    /**
     * Writes only .class entries. A class already written by an earlier jar is overwritten.
     */
    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
                Path out = dir.resolve(e.getName());
                Files.createDirectories(out.getParent());
                Files.write(out, z.readAllBytes());
            }
        }
    }

    /** The resource forms Debian's aapt rejects. */
    static String fix(String xml) {
        // For example, <id name="x"/> becomes <item type="id" name="x"/>, and the format attribute
        // is dropped from android: attr declarations.
        return xml.replaceAll("<id name=", "<item type=\"id\" name=")
                .replaceAll("<attr format=\"[a-z|]+\" name=\"(android:translation[XYZ])\"", "<attr name=\"$1\"")
                .replaceAll("<attr name=\"(android:[a-zA-Z]+)\" format=\"[a-z|]+\"", "<attr name=\"$1\"")
                .replace("android:lStar", "lStar");
    }
}
