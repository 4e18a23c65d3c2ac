// Build step (run by maven-antrun-plugin, see pom.xml): prepares the AARs for javac, Robolectric
// and Debian's aapt v1. It jetifies the AARs still built on the old support library, unpacks
// every AAR, puts its classes (classes.jar, libs/*.jar) into target/classes (target/test-classes
// for test-scope AARs), rewrites what aapt v1 can't read in the AARs' res, then runs aapt once:
// R.java for the app's packages and every AAR's package, and target/resources.ap_ for Robolectric.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {

    /**
     * Captures the value of the first package="..." attribute in the manifest text; main uses
     * find(), so only that first match counts and any later package attribute is ignored.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Matches resource directory names with a -v qualifier of exactly two digits starting with 3
     * or 4, optionally followed by more qualifiers. For example "values-v31" and
     * "drawable-v34-night" match, while "values-v21", "values-v3" and "values-v300" do not.
     */
    private static final Pattern API_30_PLUS = Pattern.compile(".*-v[34]\\d(-.*)?");

    /**
     * Expects five positional arguments: the target directory, the src/main directory, the
     * framework resource path handed to aapt -I, colon-separated extra packages, and
     * comma-separated AAR name prefixes to jetify. Fewer arguments fail with an index exception
     * before any work is done.
     */
    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path srcMain = Path.of(args[1]);
        String frameworkRes = args[2];
        String appExtraPackages = args[3];
        List<String> jetify = Arrays.asList(args[4].split(","));

        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        // TreeSet keeps the packages sorted and drops duplicates, so an AAR whose manifest names
        // an already listed package adds nothing to --extra-packages.
        Set<String> packages = new TreeSet<>(Arrays.asList(appExtraPackages.split(":")));
        for (String scope : new String[] {"main", "test"}) {
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            // Created even when a scope has no AARs, so the classes and test-classes directories
            // always exist afterwards.
            Files.createDirectories(classes);
            Path aarDir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(aarDir)) {
                continue;
            }
            // list returns names in sorted order, so AARs are handled alphabetically and a later
            // AAR's class file overwrites an earlier one with the same path.
            for (Path aar : list(aarDir)) {
                // A test-scope AAR that also sits in aars/main is skipped here, because its
                // classes already went to target/classes and both scopes would share the same
                // target/aar/<name> directory.
                if (scope.equals("test") && Files.exists(target.resolve("aars/main").resolve(aar.getFileName()))) {
                    continue;
                }
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path unpacked = target.resolve("aar").resolve(name);
                // The .done marker is created only after jetify, unzip, class copy and res rewrite
                // all succeed. A run that fails partway redoes the whole AAR next time, and a
                // finished AAR is never unpacked or rewritten again.
                if (!Files.exists(unpacked.resolve(".done"))) {
                    Path from = aar;
                    // Matching is by prefix of the file name without .aar, so one prefix can
                    // select several AARs.
                    if (jetify.stream().anyMatch(name::startsWith)) {
                        // The jetified copy keeps the AAR's file name under target/jetified, and
                        // it is that copy, not the original, that gets unpacked.
                        from = jetify(aar, target.resolve("jetified").resolve(aar.getFileName()));
                    }
                    unzip(from, unpacked);
                    List<Path> jars = new ArrayList<>();
                    // classes.jar is listed unconditionally; the existence check below skips it
                    // when an AAR carries no classes.
                    jars.add(unpacked.resolve("classes.jar"));
                    if (Files.isDirectory(unpacked.resolve("libs"))) {
                        jars.addAll(list(unpacked.resolve("libs")));
                    }
                    for (Path jar : jars) {
                        // Filters out anything in libs that is not a .jar file.
                        if (Files.exists(jar) && jar.toString().endsWith(".jar")) {
                            unzip(jar, classes);
                        }
                    }
                    if (Files.isDirectory(unpacked.resolve("res"))) {
                        // Runs before the marker is written, so the rewritten XML on disk is what
                        // every later run and aapt see.
                        rewriteRes(unpacked.resolve("res"));
                    }
                    Files.createFile(unpacked.resolve(".done"));
                }
                // Runs on every build, even for AARs already marked done, because packages,
                // resDirs and assetDirs start empty each run. Only main-scope AARs reach aapt.
                if (scope.equals("main")) {
                    Path manifest = unpacked.resolve("AndroidManifest.xml");
                    if (Files.exists(manifest)) {
                        Matcher m = PACKAGE.matcher(Files.readString(manifest));
                        // A manifest with no package attribute contributes no package, so no
                        // R.java is generated for that AAR.
                        if (m.find()) {
                            packages.add(m.group(1));
                        }
                    }
                    if (Files.isDirectory(unpacked.resolve("res"))) {
                        resDirs.add(unpacked.resolve("res"));
                    }
                    if (Files.isDirectory(unpacked.resolve("assets"))) {
                        assetDirs.add(unpacked.resolve("assets"));
                    }
                }
            }
        }
        aapt(target, srcMain, frameworkRes, packages, resDirs, assetDirs);
    }

    /**
     * Converts one AAR with jetifier's default configuration and returns the output path, which
     * the caller unzips in place of the input.
     */
    private static Path jetify(Path aar, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        processor.transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
        return out;
    }

    /** The five rewrites that aapt v1 needs in newer AARs' resources. */
    private static void rewriteRes(Path res) throws IOException {
        // Expects every entry directly under res to be a directory; Files.list on a plain file
        // there would throw.
        for (Path dir : list(res)) {
            String dirName = dir.getFileName().toString();
            // The whole qualifier directory is removed, so none of its resources reach aapt.
            if (API_30_PLUS.matcher(dirName).matches()) {
                deleteTree(dir);
                continue;
            }
            // Only XML is read and rewritten; images and other files are left as they are.
            for (Path file : list(dir)) {
                if (!file.toString().endsWith(".xml")) {
                    continue;
                }
                String text = Files.readString(file);
                String rewritten = text;
                // Values rewrites, in order. `<id name="a"/>` and `<id name="a"></id>` both become
                // `<item type="id" name="a"/>`. The format attribute is dropped from an attr whose
                // name starts with android:, whether format comes before or after the name.
                // `<dimen name="d">50%</dimen>` becomes `<item name="d"
                // type="fraction">50%</item>`.
                if (dirName.startsWith("values")) {
                    rewritten = rewritten
                            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                            .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                                    "<item name=\"$1\" type=\"fraction\">$2</item>");
                } else if (dirName.startsWith("layout")) {
                    // Turns each quoted reference into a declaration, for example "@id/title"
                    // becomes "@+id/title"; values already written "@+id/ don't match and stay
                    // unchanged.
                    rewritten = rewritten.replace("\"@id/", "\"@+id/");
                }
                // Writes only changed files, leaving the others' contents and timestamps
                // untouched.
                if (!rewritten.equals(text)) {
                    Files.writeString(file, rewritten);
                }
            }
        }
    }

    /**
     * Builds one aapt package command. Per aapt's options, -m creates package directories under
     * -J, -I adds the framework resources, --extra-packages emits an R.java per listed package,
     * and -F writes the resource package.
     */
    private static void aapt(Path target, Path srcMain, String frameworkRes, Set<String> packages,
                             List<Path> aarRes, List<Path> aarAssets) throws IOException, InterruptedException {
        Path genDir = target.resolve("generated-sources").resolve("r");
        Path apk = target.resolve("resources.ap_");
        Files.createDirectories(genDir);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", srcMain.resolve("AndroidManifest.xml").toString(), "-I", frameworkRes));
        if (Files.isDirectory(srcMain.resolve("assets"))) {
            cmd.addAll(Arrays.asList("-A", srcMain.resolve("assets").toString()));
        }
        for (Path assets : aarAssets) {
            cmd.addAll(Arrays.asList("-A", assets.toString()));
        }
        // The app's res goes before every AAR res; aapt takes the first match left to right, so
        // app resources win over same-named AAR ones.
        if (Files.isDirectory(srcMain.resolve("res"))) {
            cmd.addAll(Arrays.asList("-S", srcMain.resolve("res").toString()));
        }
        for (Path res : aarRes) {
            cmd.addAll(Arrays.asList("-S", res.toString()));
        }
        // Packages are joined with colons, e.g. {a.b, c.d} gives "a.b:c.d".
        cmd.addAll(Arrays.asList("--extra-packages", String.join(":", packages),
                "-J", genDir.toString(), "-F", apk.toString()));
        // inheritIO sends aapt's output to the build log, and a non-zero exit stops the build with
        // an exception.
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /**
     * Sorting gives a stable order across file systems; try-with-resources closes the directory
     * stream.
     */
    private static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().collect(Collectors.toList());
        }
    }

    /**
     * Reverse order sorts each path after its children, e.g. "values-v31/values.xml" before
     * "values-v31", so each directory is already empty when it is deleted.
     */
    private static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }

    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Normalizing folds ".." segments, so the startsWith check skips any entry that
                // would land outside into.
                Path out = into.resolve(e.getName()).normalize();
                // META-INF entries are dropped except META-INF/services/, so service registration
                // files are kept while jar manifests from many jars are not copied into the shared
                // classes directory.
                if (!out.startsWith(into) || (e.getName().startsWith("META-INF/")
                        && !e.getName().startsWith("META-INF/services/"))) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // REPLACE_EXISTING lets a rerun or a later jar overwrite a file already
                    // extracted; the copy reads only the current entry's bytes.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
