// Build step run by exec-maven-plugin in generate-sources (JDK single-file program).
// 1. Puts every AAR's classes.jar and libs/*.jar on the class path (unzipped into target/classes, test-only AARs into
//    target/test-classes); AARs built on the old support library are jetified first (material-dialogs, materialprogressbar).
// 2. Links src/main/res with every AAR's res using Debian's aapt (v1) against Debian's framework-res.apk, after the
//    rewrites that newer AAR resources need for aapt v1. Navigation graphs are linked as type
//    "transition" and named back "navigation" in R.
// 3. Pins the app's ids with <public> entries generated from ResourceIds.java for every resource that exists; aapt v1
//    needs attr as type 1 while the app's ids have anim at 0x7f01 and attr at 0x7f04, so the pins are staged with the two
//    type ids swapped and every output is swapped back. Every pinned value is checked against the result.
// 4. Writes edu.dalvotix.oa.plus.ticket.R (target/generated-sources/r), each library's R with its own R.txt symbols
//    (target/generated-sources/libr), the resource APK and com/android/tools/test_config.properties for Robolectric.
// Usage: java -cp <jetifier class path> buildtools/AndroidBuild.java <project dir> <aapt> <framework-res.apk>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Every member is static: main fills base, target, work, aapt, frameworkRes and frameworkAttrs
 * first, and the helpers below read them, so none of the helpers can run before main has set them.
 */
public class AndroidBuild {
    static final String APP_PACKAGE = "edu.dalvotix.oa.plus.ticket";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * tooNew compares a res folder's -vN qualifier against this value; folders above it are not
     * copied out of AARs, because the framework APK used for linking has no resources from later
     * API levels.
     */
    static final int MAX_API = 29; // Debian's framework-res.apk
    static Path base, target, work;
    static String aapt;
    static Path frameworkRes;
    /**
     * Names of the attrs the framework APK marks public; rewriteValues and walk drop or replace
     * any android: attribute not in this set, so it must be filled before rewriteAndScan runs.
     */
    static Set<String> frameworkAttrs;
    /** -Dres.lenient=true (development only): app res files that aapt rejects are left out and listed. */
    static boolean lenient = Boolean.parseBoolean(System.getProperty("res.lenient", "false"));

    /** One AAR: its id, manifest package, processed res dir and R.txt lines. */
    static class Lib {
        /**
         * Dotted group path, "_", then the AAR file name without its extension; also used as the
         * jetified file name and the name of the lib's res dir.
         */
        String id;
        /**
         * jetify may point this at a rewritten copy under target/jetified, and unpack reads
         * whatever path it holds then.
         */
        Path aar;
        boolean testOnly;
        String pkg;
        /**
         * Stays null unless unpack copies at least one res file, and a null here keeps the lib out
         * of linking.
         */
        Path res;
        /**
         * Empty unless the AAR has an R.txt; writeLibraryR skips libs whose list is empty.
         */
        List<String> rtxt = List.of();
    }

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(args[0]).toAbsolutePath();
        aapt = args[1];
        frameworkRes = Paths.get(args[2]);
        target = base.resolve("target");
        work = target.resolve("android");
        // Clearing the work dir keeps res files, generated values and R.txt from an earlier run
        // out of this link.
        deleteTree(work);
        Files.createDirectories(work);
        frameworkAttrs = frameworkPublicAttrs();

        List<Path> compileAars = readList(target.resolve("aars/compile.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars/test.txt")));
        // An AAR on both lists is treated as a compile AAR only, so it is not unpacked twice or
        // into test-classes.
        testAars.removeAll(compileAars);
        List<Lib> libs = new ArrayList<>();
        for (Path p : compileAars) libs.add(lib(p, false));
        for (Path p : testAars) libs.add(lib(p, true));
        // Must come before unpack, because it replaces l.aar for libs whose classes reference the
        // support packages.
        jetify(libs);

        // classes, res, R.txt of every AAR
        libs.parallelStream().forEach(l -> {
            try {
                unpack(l);
            } catch (IOException e) {
                throw new UncheckedIOException(l.aar.toString(), e);
            }
        });
        System.out.println("[android] unpacked " + libs.size() + " AARs in " + (System.currentTimeMillis() - t0) + " ms");

        // app res (navigation -> transition), then resource rewrites for aapt v1 everywhere
        Path appRes = work.resolve("res-app");
        Path srcRes = base.resolve("src/main/res");
        if (Files.isDirectory(srcRes)) copyAppRes(srcRes, appRes);
        else Files.createDirectories(appRes);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        // Test-only AARs get no res dir from unpack, and libs without res stay null; neither is
        // linked.
        for (Lib l : libs) if (!l.testOnly && l.res != null) resDirs.add(l.res);

        // Concurrent map because rewriteAndScan results are put from the parallel stream.
        Map<Path, Scan> scans = new ConcurrentHashMap<>();
        resDirs.parallelStream().forEach(d -> scans.put(d, rewriteAndScan(d)));
        Map<String, String> exists = new HashMap<>(); // type/field name -> resource name
        Set<String> idRefs = new TreeSet<>();
        Set<String> dummyAttrs = new TreeSet<>();
        for (Scan s : scans.values()) {
            // The key uses R field spelling and the value keeps the resource's own name, e.g.
            // "style/Theme.A" becomes key "style/Theme_A" with value "Theme.A", so pins read by
            // field name can be written back under the real name.
            for (String k : s.exists) exists.put(k.replace('.', '_'), k.substring(k.indexOf('/') + 1));
            idRefs.addAll(s.idRefs);
            dummyAttrs.addAll(s.dummyAttrs);
        }

        // generated values: forward-declared ids, stand-in attrs for newer android: attrs, the pins
        Path gen = appRes.resolve("values");
        Files.createDirectories(gen);
        // An id that is only referenced with @id/ still counts as existing, keyed by its field
        // name; putIfAbsent keeps an entry already recorded.
        for (String id : idRefs) exists.putIfAbsent("id/" + id.replace('.', '_'), id);
        for (String a : dummyAttrs) exists.put("attr/" + a, a);
        // Besides returning the pins, readPins fills typeMax and styleables, which the filler loop
        // and the checks after linking read.
        Map<String, Integer> pins = readPins(exists.keySet());
        // every type the app's ids name keeps its type id: a type none of whose named resources exists yet is held by
        // one library resource pinned past the named ones (not checked; only the type id matters)
        Map<String, Integer> fillers = new TreeMap<>();
        // For each type ResourceIds names, if no pin of that type survived, the first existing
        // resource of that type by key order gets the id one past the highest named one; e.g. a
        // type whose highest named id is 0x7f060010 gets a filler at 0x7f060011.
        for (Map.Entry<String, Integer> t : typeMax.entrySet()) {
            String type = t.getKey();
            if (pins.keySet().stream().anyMatch(k -> k.startsWith(type + "/"))) continue;
            // Existing keys use the type name aapt sees, so navigation is looked up as transition.
            String aaptType = type.equals("navigation") ? "transition" : type;
            exists.keySet().stream().filter(k -> k.startsWith(aaptType + "/")).sorted().findFirst()
                    .ifPresent(k -> fillers.put(k, t.getValue() + 1));
        }
        // ids that only @+id in a layout creates are not defined yet when aapt v1 reads <public>: declare them
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Set<String> declared = new TreeSet<>(idRefs);
        // Pinned ids are declared too, under their resource name from exists when known, else the
        // field name after "id/".
        for (String k : pins.keySet()) if (k.startsWith("id/")) declared.add(exists.getOrDefault(k, k.substring(3)));
        for (String id : declared) ids.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        for (String a : dummyAttrs)
            ids.append("    <attr name=\"").append(a).append("\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>\n");
        Files.writeString(gen.resolve("zz_generated_ids.xml"), ids.append("</resources>\n").toString());
        // Written here before the first link and rewritten by the retry loop when pins are
        // removed.
        writePublic(gen.resolve("zz_generated_public.xml"), pins, fillers, exists);

        // link
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gensrc = work.resolve("gen");
        Path apk = work.resolve("resources.ap_");
        Files.createDirectories(gensrc);
        // -m creates package dirs under -J for R.java; --output-text-symbols writes R.txt into
        // work, which is read after linking. --auto-add-overlay is given so a res dir can add
        // resources that other dirs lack.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", frameworkRes.toString(), "-J", gensrc.toString(), "-F", apk.toString(),
                "--output-text-symbols", work.toString()));
        // The app's res dir is first in resDirs, so its -S comes first.
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        long t1 = System.currentTimeMillis();
        String out;
        // Only with res.lenient can a failing link be retried: each retry deletes the app XML
        // files named in error lines and drops pins aapt calls undefined. A failure at attempt 9
        // throws, so aapt runs at most ten times.
        for (int attempt = 0; ; attempt++) {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // Output is read fully before waitFor, so a full pipe cannot block the process.
            out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() == 0) break;
            Matcher bad = Pattern.compile("(" + Pattern.quote(appRes.toString()) + "/[^:]+\\.xml):\\d+: error").matcher(out);
            Set<String> dropped = new TreeSet<>();
            while (bad.find()) dropped.add(bad.group(1));
            if (!lenient || dropped.isEmpty() || attempt > 8) {
                System.err.println(out);
                throw new IllegalStateException("aapt failed");
            }
            Matcher pub = Pattern.compile("Public symbol (\\w+)/(\\S+) declared here is not defined").matcher(out);
            while (pub.find()) {
                // aapt reports navigation resources as transition, while pins are keyed by
                // navigation and by field name, hence the type change and the dot replacement.
                String type = pub.group(1).equals("transition") ? "navigation" : pub.group(1);
                pins.remove(type + "/" + pub.group(2).replace('.', '_'));
            }
            // The generated public file can be named in an error, but it is rewritten without the
            // dropped pins rather than deleted.
            dropped.remove(gen.resolve("zz_generated_public.xml").toString());
            writePublic(gen.resolve("zz_generated_public.xml"), pins, fillers, exists);
            for (String f : dropped) {
                Files.deleteIfExists(Paths.get(f));
                System.out.println("[android] res.lenient: left out " + appRes.relativize(Paths.get(f)));
            }
        }
        // Prints at most 40 lines of aapt output, leaving out lines about strings.
        if (!out.isBlank()) System.out.println(out.lines().filter(s -> !s.contains("warning: string")).limit(40).collect(Collectors.joining("\n")));
        System.out.println("[android] aapt linked " + resDirs.size() + " res dirs in " + (System.currentTimeMillis() - t1) + " ms");

        // swap attr/anim back in every output
        swapApk(apk);
        Path rjava = gensrc.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        // R.java has the same staged ids as text, and navigation resources appear as class
        // transition.
        String r = swapText(Files.readString(rjava)).replace("public static final class transition {", "public static final class navigation {");
        Path rOut = target.resolve("generated-sources/r");
        // Cleared first so R classes of a different package from an earlier run do not remain.
        deleteTree(rOut);
        Path rDest = rOut.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        Files.createDirectories(rDest.getParent());
        Files.writeString(rDest, r);
        List<String> symbols = Files.readAllLines(work.resolve("R.txt")).stream()
                .map(AndroidBuild::swapText).map(s -> s.replaceFirst("^(int(?:\\[\\])? )transition ", "$1navigation "))
                .collect(Collectors.toList());
        // The swapped R.txt replaces aapt's, so later reads see the app's real ids.
        Files.write(work.resolve("R.txt"), symbols);

        // check every pin
        Map<String, String> table = new HashMap<>();
        for (String s : symbols) {
            // A limit of 4 keeps a styleable array's "{ a, b }" whole in f[3]; the table maps
            // "type/name" to the value text.
            String[] f = s.split(" ", 4);
            if (f.length == 4) table.put(f[1] + "/" + f[2], f[3]);
        }
        List<String> bad = new ArrayList<>();
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            String v = table.get(e.getKey());
            // A pin fails when R.txt lacks it or holds a different number; Integer.decode reads
            // the 0x form R.txt writes.
            if (v == null || Integer.decode(v).intValue() != e.getValue()) bad.add(e.getKey() + " = " + v + " (ResourceIds: " + e.getValue() + ")");
        }
        // ResourceIds.styleable: each table and index that R has must be the same
        Map<String, String> rStyleables = new HashMap<>();
        // Builds keys in the same form as styleables, e.g. "int styleable A_b 3" gives key "int
        // styleable A_b" and value "3": the name starts 11 characters after " styleable " and ends
        // at the next space.
        for (String sym : symbols) if (sym.contains(" styleable ")) {
            int cut = sym.indexOf(' ', sym.indexOf(" styleable ") + 11);
            rStyleables.put(sym.substring(0, cut), sym.substring(cut + 1).trim());
        }
        int checkedStyleables = 0;
        for (Map.Entry<String, String> e : styleables.entrySet()) {
            String v = rStyleables.get(e.getKey());
            // Entries of ResourceIds.styleable that R does not have are skipped and not counted.
            if (v == null) continue;
            checkedStyleables++;
            // Arrays are compared as text without whitespace; readPins writes each element as
            // 0x%08x, the form R.txt uses, so equal ids compare equal.
            boolean same = e.getKey().startsWith("int[]") ? v.replaceAll("\\s+", "").equals(e.getValue().replaceAll("\\s+", ""))
                    : Integer.decode(v).equals(Integer.decode(e.getValue()));
            if (!same) bad.add(e.getKey() + " = " + v + " (ResourceIds: " + e.getValue() + ")");
        }
        System.out.println("[android] ResourceIds.styleable: " + checkedStyleables + " of " + styleables.size() + " entries defined and checked");
        if (!bad.isEmpty()) throw new IllegalStateException("pinned ids differ:\n" + String.join("\n", bad));

        // Library R classes take their values from the swapped app table, so they share the app's
        // ids.
        writeLibraryR(libs, table);
        writeTestConfig(manifest, apk);
        System.out.println("[android] " + pins.size() + " ids pinned from ResourceIds; done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- AARs

    static Lib lib(Path aar, boolean testOnly) {
        Lib l = new Lib();
        l.aar = aar;
        l.testOnly = testOnly;
        String file = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path v = aar.getParent(), a = v.getParent(), g = a.getParent();
        // groupId_artifact-version: the group path ends where the local repository root starts
        l.id = g.getFileName() + "_" + file;
        // Walks up from the last group dir, prepending each dir name, until it reaches a dir named
        // repository.
        for (Path q = g.getParent(); q != null && !q.getFileName().toString().equals("repository"); q = q.getParent())
            l.id = q.getFileName() + "." + l.id;
        return l;
    }

    static void jetify(List<Lib> libs) throws IOException {
        Path out = target.resolve("jetified");
        Set<FileMapping> todo = new LinkedHashSet<>();
        for (Lib l : libs) {
            // AARs of these groups are not scanned and keep their own path.
            if (l.id.startsWith("androidx.") || l.id.startsWith("com.google.")) continue;
            if (!usesSupportLibrary(l.aar)) continue;
            Path to = out.resolve(l.id + ".aar");
            // A jetified copy at least as new as its source is reused; either way the lib's path
            // is switched to the copy, which the processor writes below.
            if (!(Files.isRegularFile(to) && Files.getLastModifiedTime(to).compareTo(Files.getLastModifiedTime(l.aar)) >= 0)) {
                Files.createDirectories(out);
                todo.add(new FileMapping(l.aar.toFile(), to.toFile()));
            }
            l.aar = to;
        }
        if (!todo.isEmpty()) {
            Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, true, null);
            // All outdated AARs are transformed in one call.
            processor.transform2(todo, true, false);
            System.out.println("[android] jetified " + todo.size() + " AARs");
        }
    }

    static boolean usesSupportLibrary(Path aar) throws IOException {
        // Class files keep referenced class names as plain ASCII in the constant pool, so a byte
        // search for this package prefix finds any use.
        byte[] needle = "android/support/".getBytes(StandardCharsets.US_ASCII);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry e = z.getEntry("classes.jar");
            // An AAR without classes.jar has no classes to rewrite.
            if (e == null) return false;
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                    if (!c.getName().endsWith(".class")) continue;
                    // Stops at the first class file that contains the prefix.
                    if (indexOf(in.readAllBytes(), needle) >= 0) return true;
                }
            }
        }
        return false;
    }

    /**
     * Plain nested search returning the first match offset; an empty needle gives 0, and a needle
     * longer than hay gives -1 because the loop never runs.
     */
    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void unpack(Lib l) throws IOException {
        Path classes = target.resolve(l.testOnly ? "test-classes" : "classes");
        Path res = work.resolve("res-lib").resolve(l.id);
        try (ZipFile z = new ZipFile(l.aar.toFile())) {
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Both classes.jar and jars under libs/ go into the same output dir, test-only
                // AARs into test-classes.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) {
                        unzipClasses(in, classes);
                    }
                } else if (n.startsWith("res/") && !l.testOnly) {
                    String[] parts = n.split("/");
                    if (parts.length != 3 || tooNew(parts[1])) continue;
                    Path dst = res.resolve(parts[1]).resolve(parts[2]);
                    Files.createDirectories(dst.getParent());
                    try (InputStream in = z.getInputStream(e)) {
                        Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
                    }
                    // Set per copied file, so it stays null when every res entry was skipped.
                    l.res = res;
                } else if (n.equals("R.txt")) {
                    try (InputStream in = z.getInputStream(e)) {
                        l.rtxt = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList());
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    try (InputStream in = z.getInputStream(e)) {
                        // The AAR's manifest is read as text and the first package attribute
                        // taken; with none, pkg stays null and writeLibraryR skips the lib.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) l.pkg = m.group(1);
                    }
                }
            }
        }
    }

    static void unzipClasses(InputStream jar, Path dir) throws IOException {
        // This stream is not closed here; the caller's try closes the underlying entry stream.
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so the skipped entries are directories, a top-level or
            // nested module-info.class, the jar manifest and META-INF signature files.
            if (e.isDirectory() || n.startsWith("META-INF/") && (n.equals("META-INF/MANIFEST.MF")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)") || n.endsWith("module-info.class"))
                    || n.equals("module-info.class")) continue;
            Path dst = dir.resolve(n);
            Files.createDirectories(dst.getParent());
            try {
                Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
            } catch (FileAlreadyExistsException raced) {
                // the same entry (e.g. a META-INF file) written by another AAR at the same moment
            }
        }
    }

    /** A res folder with an API level above what framework-res.apk knows (e.g. values-v31). */
    static boolean tooNew(String folder) {
        // The API level must end a qualifier, at a dash or the end of the name: "values-v31" gives
        // 31 and is too new, "values-v21" is not, and "values-en" has no level.
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) > MAX_API;
    }

    static void copyAppRes(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                // Files directly in res, outside any type folder, are skipped.
                if (rel.getNameCount() < 2) continue;
                if (!rel.getFileName().toString().contains(".")) {
                    System.out.println("[android] not a resource (no file extension), left out: src/main/res/" + rel);
                    continue;
                }
                // Always the first path element here, since the check above left only paths of two
                // or more elements.
                String folder = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                // Keeps the qualifiers, e.g. navigation-land becomes transition-land.
                if (folder.startsWith("navigation")) folder = "transition" + folder.substring("navigation".length());
                Path out = dst.resolve(folder).resolve(rel.subpath(1, rel.getNameCount()).toString());
                Files.createDirectories(out.getParent());
                if (f.toString().endsWith(".xml")) {
                    // Every XML file has its @navigation/ references rewritten to match the
                    // renamed folders.
                    Files.writeString(out, Files.readString(f).replace("@navigation/", "@transition/"));
                } else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> readList(Path f) throws IOException {
        // A missing or blank list means no AARs; otherwise the entries are split on the platform's
        // path separator.
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static Set<String> frameworkPublicAttrs() throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString()).start();
        Set<String> attrs = new HashSet<>();
        // Matches attr specs whose flags are 0x40000000, the public flag in aapt's resource dump.
        Pattern pat = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = pat.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        // An empty set is treated as a failure, since every attr would then count as too new.
        if (p.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("cannot read " + frameworkRes);
        return attrs;
    }

    // ---------------------------------------------------------------- resource rewrites and scan

    static class Scan {
        /**
         * "type/name" keys with the resource's own name, dots kept; main converts them to field
         * names.
         */
        Set<String> exists = new HashSet<>();
        Set<String> idRefs = new HashSet<>();
        /**
         * android_<attr> names that stand in for framework attrs above API 29.
         */
        Set<String> dummyAttrs = new HashSet<>();
    }

    /**
     * Names may contain dots; "@+id/x" does not match ID_REF because of the plus.
     */
    static final Pattern ID_DEF = Pattern.compile("@\\+id/([\\w.]+)");
    static final Pattern ID_REF = Pattern.compile("@id/([\\w.]+)");

    /** Rewrites one res dir in place for aapt v1 and lists the resources it defines. */
    static Scan rewriteAndScan(Path dir) {
        Scan scan = new Scan();
        try {
            List<Path> files;
            // The file list is collected before any file is changed or deleted.
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            // Macros from every values file in this dir are gathered in the first pass, so the
            // second pass can inline a macro defined in another file of the same dir.
            Map<String, String> macros = new HashMap<>();
            Map<Path, Document> docs = new LinkedHashMap<>();
            var dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            for (Path f : files) {
                String folder = f.getParent().getFileName().toString();
                // The resource type is the folder name before its first qualifier, e.g.
                // "drawable-hdpi" gives "drawable".
                String type = folder.split("-")[0];
                String name = f.getFileName().toString();
                if (!name.endsWith(".xml")) {
                    // A non-XML file exists under its name up to the first dot, e.g. "ic_a.9.png"
                    // gives drawable/ic_a; non-XML files in values folders are not counted.
                    if (!type.equals("values")) scan.exists.add(type + "/" + name.substring(0, name.indexOf('.') < 0 ? name.length() : name.indexOf('.')));
                    continue;
                }
                Document doc;
                try {
                    var db = dbf.newDocumentBuilder();
                    db.setErrorHandler(null);
                    doc = db.parse(f.toFile());
                } catch (org.xml.sax.SAXParseException e) {
                    String where = f + ":" + e.getLineNumber() + ": " + e.getMessage();
                    // Badly formed XML always fails for library dirs; for the app dir it fails
                    // unless lenient, in which case the file is deleted and skipped.
                    if (!lenient || !f.startsWith(work.resolve("res-app"))) throw new IllegalStateException("not well-formed XML: " + where);
                    System.out.println("[android] res.lenient: left out (not well-formed) " + where);
                    Files.delete(f);
                    continue;
                }
                docs.put(f, doc);
                if (type.equals("values")) {
                    Element root = doc.getDocumentElement();
                    for (Element e : children(root)) {
                        if (e.getTagName().equals("macro")) {
                            // Each macro element is recorded by name and removed from its file.
                            macros.put(e.getAttribute("name"), e.getTextContent().trim());
                            root.removeChild(e);
                        }
                    }
                } else scan.exists.add(type + "/" + name.substring(0, name.length() - 4));
            }
            for (Map.Entry<Path, Document> d : docs.entrySet()) {
                Path f = d.getKey();
                Document doc = d.getValue();
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                // Values files get their element rewrites before the attribute and text pass.
                if (values) rewriteValues(doc, scan);
                walk(doc.getDocumentElement(), macros, scan, values);
                var tf = TransformerFactory.newInstance().newTransformer();
                tf.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                // Every parsed file is written back in place, changed or not.
                try (OutputStream o = Files.newOutputStream(f)) {
                    tf.transform(new DOMSource(doc), new StreamResult(o));
                }
            }
        } catch (Exception e) {
            // Wrapped unchecked so it can leave the parallel stream in main, naming the failing
            // dir.
            throw new RuntimeException("res " + dir + ": " + e, e);
        }
        return scan;
    }

    static List<Element> children(Element e) {
        // Returns a separate list, so callers can remove or rename children while looping over it.
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) out.add((Element) n);
        return out;
    }

    static void rewriteValues(Document doc, Scan scan) {
        Element root = doc.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName(), name = e.getAttribute("name");
            switch (tag) {
                case "id":
                    // renameNode returns the renamed node, and later calls must go to that node,
                    // so e is reassigned.
                    e = (Element) doc.renameNode(e, null, "item");
                    e.setAttribute("type", "id");
                    scan.exists.add("id/" + name);
                    break;
                case "dimen":
                    // A dimen whose value ends in % becomes an item of type dimen with format
                    // fraction.
                    if (e.getTextContent().trim().endsWith("%")) {
                        e = (Element) doc.renameNode(e, null, "item");
                        e.setAttribute("type", "dimen");
                        e.setAttribute("format", "fraction");
                    }
                    scan.exists.add("dimen/" + name);
                    break;
                case "item":
                    scan.exists.add(e.getAttribute("type") + "/" + name);
                    break;
                case "string-array":
                case "integer-array":
                case "array":
                    scan.exists.add("array/" + name);
                    break;
                case "attr":
                    // An android: attr in a values file is a framework attr and not counted as an
                    // app resource.
                    if (!name.startsWith("android:")) scan.exists.add("attr/" + name);
                    break;
                case "declare-styleable":
                    for (Element a : children(e)) {
                        if (!a.getTagName().equals("attr")) continue;
                        String an = a.getAttribute("name");
                        if (an.startsWith("android:")) {
                            // An android: attr inside a styleable only refers to the framework
                            // attr, so its format is removed.
                            a.removeAttribute("format");
                            String local = an.substring(8);
                            if (!frameworkAttrs.contains(local)) {
                                // newer than API 29: an app attr of the same R field name stands in for it
                                a.setAttribute("name", "android_" + local);
                                scan.dummyAttrs.add("android_" + local);
                            }
                        } else scan.exists.add("attr/" + an);
                    }
                    break;
                case "style":
                    for (Element it : children(e)) {
                        String in = it.getAttribute("name");
                        // Style items setting android: attrs the framework does not publish are
                        // removed.
                        if (in.startsWith("android:") && !frameworkAttrs.contains(in.substring(8))) e.removeChild(it);
                    }
                    scan.exists.add("style/" + name);
                    break;
                // These tags define no resource of their own and are not counted.
                case "eat-comment":
                case "skip":
                case "public":
                case "java-symbol":
                    break;
                default:
                    // Other tags count under their tag name, e.g. <color name="a"> gives color/a.
                    scan.exists.add(tag + "/" + name);
            }
        }
    }

    /** Newer android: attributes dropped, macros inlined, ids collected. */
    static void walk(Element e, Map<String, String> macros, Scan scan, boolean values) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards, since removing an attribute shifts the indexes of those after it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Any android-namespace attribute the framework does not publish is removed from any
            // element, in layouts and values alike.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName())) {
                e.removeAttributeNode(a);
                continue;
            }
            String v = a.getValue();
            if (v.contains("@macro/")) a.setValue(v = inline(v, macros));
            // Ids are collected from every attribute value after macros are inlined.
            collectIds(v, scan);
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) walk((Element) n, macros, scan, values);
            else if (n instanceof Text) {
                String v = n.getNodeValue();
                if (v.contains("@macro/")) n.setNodeValue(v = inline(v, macros));
                // Text is scanned only when it contains "@", since only references can carry ids.
                if (v.contains("@")) collectIds(v, scan);
            }
        }
    }

    static String inline(String v, Map<String, String> macros) {
        // Up to ten rounds, so a macro whose value names other macros is resolved; a macro name
        // not in the map is put back unchanged and stays once the rounds run out.
        for (int i = 0; i < 10 && v.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    static void collectIds(String v, Scan scan) {
        // Cheap check before running the two patterns.
        if (!v.contains("id/")) return;
        Matcher m = ID_DEF.matcher(v);
        while (m.find()) scan.exists.add("id/" + m.group(1));
        m = ID_REF.matcher(v);
        while (m.find()) scan.idRefs.add(m.group(1));
    }

    // ---------------------------------------------------------------- pins

    static final Pattern CLASS = Pattern.compile("^\\s*public static final class (\\w+)");
    /**
     * Matches single-line int arrays, capturing the name and the text inside the braces.
     */
    static final Pattern ARRAY = Pattern.compile("^\\s*public static (?:final )?int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\}\\s*;");
    /** "int[] styleable X" / "int styleable X_y" -> value as R.txt writes it, from ResourceIds.styleable. */
    static Map<String, String> styleables = new TreeMap<>();
    /**
     * Accepts decimal, negative decimal or hex values.
     */
    static final Pattern FIELD = Pattern.compile("^\\s*public static (?:final )?int (\\w+)\\s*=\\s*(-?\\d+|0x[0-9a-fA-F]+)\\s*;");

    static void writePublic(Path file, Map<String, Integer> pins, Map<String, Integer> fillers, Map<String, String> exists) throws IOException {
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            String type = tn[0].equals("navigation") ? "transition" : tn[0];
            // Name comes from exists, so a field like Theme_A is written as the resource Theme.A;
            // the id is swapped into the staged layout, e.g. attr 0x7f040003 is written as
            // 0x7f010003.
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, exists.getOrDefault(type + "/" + tn[1], tn[1]), swap(e.getValue())));
        }
        for (Map.Entry<String, Integer> e : fillers.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            // Filler keys come from exists, so their names are found; their ids are staged the
            // same way.
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], exists.get(e.getKey()), swap(e.getValue())));
        }
        Files.writeString(file, pub.append("</resources>\n").toString());
    }

    /** type -> highest id ResourceIds names for it. */
    static Map<String, Integer> typeMax = new TreeMap<>();

    /** type/name -> id from ResourceIds.java, for every resource that exists. */
    static Map<String, Integer> readPins(Set<String> exists) throws IOException {
        Map<String, Integer> pins = new TreeMap<>();
        Path f = base.resolve("src/main/java/" + APP_PACKAGE.replace('.', '/') + "/ResourceIds.java");
        String type = null;
        int missing = 0;
        // Reads ResourceIds.java line by line, taking the last seen nested class name as the type
        // of the fields that follow.
        for (String line : Files.readAllLines(f)) {
            Matcher m = CLASS.matcher(line);
            if (m.find()) {
                type = m.group(1);
                continue;
            }
            Matcher arr = ARRAY.matcher(line);
            if ("styleable".equals(type) && arr.find()) {
                // A styleable array is stored in R.txt's form, e.g. "{ 0x7f040001, 0x7f040002 }",
                // so it can be compared after linking.
                styleables.put("int[] styleable " + arr.group(1), Arrays.stream(arr.group(2).split(","))
                        .map(String::trim).filter(x -> !x.isEmpty()).map(x -> String.format("0x%08x", Integer.decode(x)))
                        .collect(Collectors.joining(", ", "{ ", " }")));
                continue;
            }
            m = FIELD.matcher(line);
            // Plain styleable ints are the index fields, kept as written.
            if (m.find() && "styleable".equals(type)) styleables.put("int styleable " + m.group(1), m.group(2));
            else if (m.find(0) && type != null && !type.equals("styleable")) {
                String key = type + "/" + m.group(1);
                int value = Integer.decode(m.group(2));
                // Only ids of package 0x7f are pinned; framework ids are skipped and do not affect
                // typeMax.
                if ((value >>> 24) != 0x7f) continue;
                // Counted for every app id named, pinned or not, so fillers land past all named
                // ids.
                typeMax.merge(type, value, Math::max);
                String check = type.equals("navigation") ? "transition/" + m.group(1) : key;
                // every id the app names is declared (an id is only a name); other types must exist in some res
                if (exists.contains(check) || type.equals("id")) pins.put(key, value);
                else missing++;
            }
        }
        System.out.println("[android] ResourceIds: " + pins.size() + " resources exist and are pinned, " + missing + " not (yet) defined");
        return pins;
    }

    static int swap(int id) {
        // Exchanges only the type ids 0x7f01 and 0x7f04, e.g. 0x7f010005 becomes 0x7f040005 and
        // back; applying it twice gives the original id.
        int t = (id >>> 16) & 0xffff;
        if (t == 0x7f01) return (0x7f04 << 16) | (id & 0xffff);
        if (t == 0x7f04) return (0x7f01 << 16) | (id & 0xffff);
        return id;
    }

    static String swapText(String s) {
        // Goes through a placeholder so the second replace does not turn the first one's output
        // back.
        return s.replace("0x7f01", "0x7fTMP").replace("0x7f04", "0x7f01").replace("0x7fTMP", "0x7f04");
    }

    // ---------------------------------------------------------------- binary swap of type 0x01 <-> 0x04

    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling("resources.tmp");
        // Each entry is copied into a temporary zip, then that zip replaces the APK.
        try (ZipFile z = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data;
                try (InputStream in = z.getInputStream(e)) {
                    data = in.readAllBytes();
                }
                String n = e.getName();
                // A compiled XML starts with chunk type 0x0003 little-endian, which tells it from
                // a plain XML file.
                if (n.equals("resources.arsc")) swapArsc(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                else if (n.endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0)
                    swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                ZipEntry o = new ZipEntry(n);
                o.setMethod(e.getMethod());
                // For STORED entries ZipOutputStream needs size, compressed size and CRC before
                // putNextEntry; they are taken from the changed bytes.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapAt(ByteBuffer b, int pos) {
        // The ByteBuffer writes into the array the zip entry is written from.
        b.putInt(pos, swap(b.getInt(pos)));
    }

    /** Res_value at pos: swaps the data of references and attribute references. */
    static void swapValue(ByteBuffer b, int pos) {
        // In a Res_value the type byte is at offset 3 and the data at offset 4; types 1, 2, 7 and
        // 8 are reference, attribute, dynamic reference and dynamic attribute, the ones whose data
        // is a resource id.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) swapAt(b, pos + 4);
    }

    static void swapArsc(ByteBuffer b) {
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        // Walks the table's top-level chunks; only package chunks are changed.
        for (int pos = headerSize; pos < size; ) {
            int type = b.getShort(pos) & 0xffff, chunkSize = b.getInt(pos + 4);
            if (type == 0x0200) swapPackage(b, pos);
            pos += chunkSize;
        }
    }

    static void swapPackage(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        // At offset 8 is the package id; other packages keep their ids.
        if (b.getInt(start + 8) != 0x7f) return;
        // The type string pool's offset follows the id and the 256-byte package name.
        int typeStrings = b.getInt(start + 8 + 4 + 256);
        swapTypeNames(b, start + typeStrings);
        for (int pos = start + headerSize; pos < start + size; ) {
            int type = b.getShort(pos) & 0xffff, chunkSize = b.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks carry their type id in the byte at
            // offset 8, which is exchanged between 1 and 4.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == 1) b.put(pos + 8, (byte) 4);
                else if (id == 4) b.put(pos + 8, (byte) 1);
            }
            if (type == 0x0201) swapTypeChunk(b, pos);
            pos += chunkSize;
        }
    }

    /** Swaps the names of types 1 and 4 ("attr" and "anim", same length) in the package's type string pool. */
    static void swapTypeNames(ByteBuffer b, int pool) {
        int headerSize = b.getShort(pool + 2) & 0xffff;
        int flags = b.getInt(pool + 16), stringsStart = b.getInt(pool + 20);
        boolean utf8 = (flags & 0x100) != 0;
        // Type id N is string N-1, so type 1 is index 0 and type 4 is index 3, whose offset is 12
        // bytes into the offset array.
        int o1 = pool + stringsStart + b.getInt(pool + headerSize);
        int o4 = pool + stringsStart + b.getInt(pool + headerSize + 12);
        // The string data starts 2 bytes in: UTF-8 strings begin with a char count byte and a byte
        // count byte, UTF-16 ones with a 2-byte length.
        int skip = 2, width = utf8 ? 1 : 2;
        int len1 = utf8 ? b.get(o1) : b.getShort(o1), len4 = utf8 ? b.get(o4) : b.getShort(o4);
        // Only two names of four characters can be exchanged in place without moving the pool.
        if (len1 != 4 || len4 != 4) throw new IllegalStateException("type 1/4 names are not attr/anim (staged)");
        byte[] s1 = new byte[4 * width], s4 = new byte[4 * width];
        b.get(o1 + skip, s1);
        b.get(o4 + skip, s4);
        String n1 = new String(s1, utf8 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16LE);
        String n4 = new String(s4, utf8 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16LE);
        if (!n1.equals("attr") || !n4.equals("anim"))
            throw new IllegalStateException("type 1/4 are " + n1 + "/" + n4 + ", expected attr/anim (staged)");
        // After the exchange each name matches the type id its chunks now carry.
        b.put(o1 + skip, s4);
        b.put(o4 + skip, s1);
    }

    static void swapTypeChunk(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff;
        int flags = b.get(start + 9) & 0xff;
        int count = b.getInt(start + 12), entriesStart = b.getInt(start + 16);
        // Sparse chunks store entry offsets in another form, which this walk does not read.
        if ((flags & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
        for (int i = 0; i < count; i++) {
            // The offset array follows the chunk header; -1 means the entry is absent in this
            // configuration.
            int off = b.getInt(start + headerSize + 4 * i);
            if (off == -1) continue;
            int e = start + entriesStart + off;
            int entrySize = b.getShort(e) & 0xffff, entryFlags = b.getShort(e + 2) & 0xffff;
            // A complex entry (flag 1) holds a parent id and a count at offsets 8 and 12, then
            // maps of 12 bytes each: an attribute id and a Res_value.
            if ((entryFlags & 0x0001) != 0) {
                swapAt(b, e + 8); // parent
                int n = b.getInt(e + 12);
                int m = e + entrySize;
                for (int j = 0; j < n; j++, m += 12) {
                    swapAt(b, m); // attribute key
                    swapValue(b, m + 4);
                }
            } else swapValue(b, e + entrySize);
        }
    }

    static void swapXml(ByteBuffer b) {
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        for (int pos = headerSize; pos < size; ) {
            int type = b.getShort(pos) & 0xffff, chunkHeader = b.getShort(pos + 2) & 0xffff, chunkSize = b.getInt(pos + 4);
            // 0x0180 is the resource map, the attr ids of the file's attribute names, one 4-byte
            // id each after the header.
            if (type == 0x0180) {
                for (int p = pos + chunkHeader; p < pos + chunkSize; p += 4) swapAt(b, p);
            } else if (type == 0x0102) {
                // For a start-element chunk (0x0102) the attribute layout is read from the
                // extension after the header; each attribute's typed value lies 12 bytes in.
                int ext = pos + chunkHeader;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // A CDATA chunk (0x0104) has its typed value after a 4-byte string index.
                swapValue(b, pos + chunkHeader + 4);
            }
            pos += chunkSize;
        }
    }

    // ---------------------------------------------------------------- library R classes, Robolectric config

    static void writeLibraryR(List<Lib> libs, Map<String, String> table) throws IOException {
        Path out = target.resolve("generated-sources/libr");
        deleteTree(out);
        Map<String, Map<String, Map<String, String>>> byPkg = new TreeMap<>();
        int fallback = 0;
        for (Lib l : libs) {
            // Test-only libs, libs without package or R.txt, and libs sharing the app's package
            // get no class.
            if (l.testOnly || l.pkg == null || l.pkg.equals(APP_PACKAGE) || l.rtxt.isEmpty()) continue;
            // Libs with the same package share one class; a field both define takes the value of
            // the lib met last.
            Map<String, Map<String, String>> types = byPkg.computeIfAbsent(l.pkg, k -> new TreeMap<>());
            for (String s : l.rtxt) {
                String[] f = s.split(" ", 4);
                if (f.length < 4) continue;
                String v = table.get(f[1] + "/" + f[2]);
                if (v == null) {
                    // a symbol of another version of a dependency, or of a dropped -v30+ folder: no such resource here
                    fallback++;
                    // Fallback example: "int string a 0x7f0e0001" with no string/a in the app
                    // table gives 0, while a styleable keeps the R.txt text.
                    v = f[1].equals("styleable") ? f[3] : "0";
                }
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], (f[0].equals("int[]") ? "int[] " : "int ") + v);
            }
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> p : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : p.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                    String[] tv = f.getValue().split(" ", 2);
                    sb.append("    public static ").append(tv[0].equals("int[]") ? "int[] " : "int ").append(f.getKey()).append(" = ")
                            .append(tv[0].equals("int[]") ? "new int[]" + tv[1] : tv[1]).append(";\n");
                }
                sb.append("  }\n");
            }
            Path f = out.resolve(p.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }
        if (fallback > 0) System.out.println("[android] library R: " + fallback + " symbols of resources not linked here are 0 (styleables keep their R.txt value)");
    }

    static void writeTestConfig(Path manifest, Path apk) throws IOException {
        Path dir = target.resolve("generated-test-resources/robolectric/com/android/tools");
        Files.createDirectories(dir);
        Properties p = new Properties();
        // Points the test setup at the source manifest and the linked resource APK.
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_custom_package", APP_PACKAGE);
        try (OutputStream o = Files.newOutputStream(dir.resolve("test_config.properties"))) {
            p.store(o, "written by buildtools/AndroidBuild.java");
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every path before the dirs that contain it, so each dir is empty
            // when deleted.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }
}
