/*
 * Build step run by Maven (exec-maven-plugin) in place of the Android Gradle plugin:
 *   java build/Aapt.java main <aar paths> : unpacks the AARs (classes into target/classes), pins the ids of the
 *     given R.java with a generated public.xml, merges the manifests, links the resources with Debian's aapt into
 *     target/resources.ap_, swaps the attr/anim type ids back (aapt 1 wants attr first), checks the ids against
 *     R.java and compiles the libraries' R classes.
 *   java build/Aapt.java test <aar paths> : puts the classes of test-only AARs into target/test-classes.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class Aapt {
    /**
     * All outputs go under target. R_JAVA is the R.java whose ids the link must reproduce, and PKG
     * fills manifest placeholders and keeps the app's own R out of libraryR.
     */
    static final Path T = Path.of("target"), RES = Path.of("src/main/res"), R_JAVA = Path.of("src/main/java/com/allefen/friendship/R.java");
    static final String PKG = "com.allefen.friendship";
    /**
     * swap and swapText turn either numbering into the other by trading these two type bytes.
     */
    static final int ANIM = 0x01, ATTR = 0x03; // R.java's type ids; aapt 1 links them swapped

    /**
     * a[0] picks the mode, and a[1], when present, is a path list of dependencies. Order matters:
     * AARs are unpacked before public.xml is written because their res dirs are scanned, and the
     * manifest is merged before aapt reads it. Both the apk and R.txt are swapped back before
     * checkIds compares them in R.java's numbering.
     */
    public static void main(String[] a) throws Exception {
        // Only entries ending in .aar are kept, so plain jars in the list are ignored; with no
        // second argument the list is empty.
        List<Path> aars = Arrays.stream(a.length > 1 ? a[1].split(File.pathSeparator) : new String[0])
                .filter(s -> s.endsWith(".aar")).map(Path::of).collect(Collectors.toList());
        if (a[0].equals("test")) {
            // Test mode skips every AAR that main mode already unpacked under target/aars, so only
            // test-only AARs land in test-classes. This relies on the main run having filled the
            // same target first.
            for (Path aar : aars) if (!Files.exists(T.resolve("aars").resolve(name(aar)))) unpack(aar, T.resolve("test-classes"));
            return;
        }
        List<Path> dirs = new ArrayList<>();
        // Each call returns target/aars/<name>, the unpacked tree whose res, assets and manifest
        // are used below.
        for (Path aar : aars) dirs.add(unpack(aar, T.resolve("classes")));
        Map<String, Integer> pinned = readRJava();
        // The app's res comes first, then each library's res in argument order.
        List<Path> resDirs = new ArrayList<>(List.of(RES));
        for (Path d : dirs) if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
        writePublicXml(pinned, resDirs);
        mergeManifest(dirs);
        // -m with -J writes R.java under package directories, and the generated public dir is
        // passed before every res dir.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", T.resolve("AndroidManifest.xml").toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", T.resolve("public").toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // Only library assets are added; there is no -A for the app.
        for (Path d : dirs) if (Files.isDirectory(d.resolve("assets"))) { cmd.add("-A"); cmd.add(d.resolve("assets").toString()); }
        Files.createDirectories(T.resolve("aapt-gen"));
        Files.deleteIfExists(T.resolve("resources.ap_")); // aapt updates an existing apk by file dates, which keeps a reverted file's old form
        // --output-text-symbols makes aapt write R.txt into aapt-gen, which is read back below.
        cmd.addAll(List.of("-J", T.resolve("aapt-gen").toString(), "--output-text-symbols", T.resolve("aapt-gen").toString(),
                "-F", T.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log, and a nonzero exit stops the build
        // before anything is swapped.
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The link used the swapped ids from public.xml, so the apk is turned back into R.java's
        // numbering in place.
        swapApk(T.resolve("resources.ap_"));
        // R.txt gets the same swap as text and is written back, so both checkIds and libraryR see
        // R.java's numbering; for example, 0x7f010004 becomes 0x7f030004.
        String rtxt = swapText(Files.readString(T.resolve("aapt-gen/R.txt")));
        Files.writeString(T.resolve("aapt-gen/R.txt"), rtxt);
        checkIds(pinned, rtxt);
        libraryR(rtxt);
    }

    /**
     * Strips only a trailing .aar: "foo-1.0.aar" gives "foo-1.0", which is the folder name under
     * target/aars and the marker that test mode looks for.
     */
    static String name(Path aar) { return aar.getFileName().toString().replaceAll("\\.aar$", ""); }

    /** Unzips an AAR, rewrites the aapt2-only forms in its res, and puts its classes into classesDir. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        // Unpacking overwrites files of the same name but leaves older extra files in place.
        Path dir = T.resolve("aars").resolve(name(aar));
        unzip(Files.newInputStream(aar), dir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        // Jars under libs are unzipped into classesDir along with classes.jar.
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        for (Path jar : jars) unzip(Files.newInputStream(jar), classesDir);
        if (Files.isDirectory(dir.resolve("res"))) try (Stream<Path> s = Files.walk(dir.resolve("res"))) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                // <id name="x"/> becomes <item type="id" name="x"/>, and every quoted "@id/x"
                // becomes "@+id/x", so the id is created where it is used.
                String x = Files.readString(p), y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]+\" (name=\"android:)|(<attr name=\"android:[^\"]+\") format=\"[^\"]+\"", "<attr $1$2")
                        .replaceAll("\"@id/", "\"@+id/");
                // Unchanged files are not written, so their modification times stay as they were.
                if (!x.equals(y)) Files.writeString(p, y);
            }
        }
        return dir;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path p = to.resolve(e.getName()).normalize();
                // Directory entries are skipped because createDirectories makes parents on demand,
                // and everything under META-INF is left out.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Files.createDirectories(p.getParent());
                // Files.copy reads the zip stream only up to the end of the current entry, and
                // then the loop moves to the next one.
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** type/name -> id of every resource in the given R.java. */
    static Map<String, Integer> readRJava() throws IOException {
        // Insertion order follows R.java, and public.xml lists its pins in that order.
        Map<String, Integer> ids = new LinkedHashMap<>();
        String type = null;
        for (String line : Files.readAllLines(R_JAVA)) {
            // A "class x {" line sets the current type, and "int name = digits;" adds type/name;
            // ids written in hex don't match. Styleable entries are skipped. Example: "int
            // app_name = 42;" inside class string gives string/app_name -> 42.
            Matcher c = Pattern.compile("class (\\w+) \\{").matcher(line), f = Pattern.compile("int (\\w+) = (\\d+);").matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find() && !type.equals("styleable")) ids.put(type + "/" + f.group(1), Integer.parseInt(f.group(2)));
        }
        return ids;
    }

    /** public.xml pinning each R.java resource that the res dirs define, attr and anim type ids swapped. */
    static void writePublicXml(Map<String, Integer> pinned, List<Path> resDirs) throws IOException {
        // Keys use underscores because R.java field names do, while values keep the real name that
        // aapt needs: a style named Theme.App is stored as style/Theme_App -> Theme.App.
        Map<String, String> defined = new HashMap<>(); // type/name_with_underscores -> resource name
        Set<String> ids = new TreeSet<>();
        for (Path dir : resDirs) try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The type is the folder name up to its first dash, so drawable-hdpi gives
                // drawable and values-night gives values.
                String type = p.getParent().getFileName().toString().replaceAll("-.*", ""), file = p.getFileName().toString();
                // Only XML files are read; other files contribute their name but no text.
                String text = file.endsWith(".xml") ? Files.readString(p) : "";
                // Outside values, each file is one resource named by the file name up to its first
                // dot, so layout/main.xml gives layout/main.
                if (!type.equals("values")) defined.put(type + "/" + file.replaceAll("\\..*", ""), file.replaceAll("\\..*", ""));
                // In values files each listed element is a resource; string-array and
                // integer-array count as array, and item takes its kind from its type attribute.
                Matcher m = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|item)\\s([^>]*)").matcher(text);
                if (type.equals("values")) while (m.find()) {
                    Matcher n = Pattern.compile("\\bname=\"([^\"]+)\"").matcher(m.group(2)), t = Pattern.compile("\\btype=\"(\\w+)\"").matcher(m.group(2));
                    // Elements without a name, and items without a type such as those inside a
                    // style, are skipped.
                    if (!n.find() || m.group(1).equals("item") && !t.find()) continue;
                    String kind = m.group(1).equals("item") ? t.group(1) : m.group(1).replaceAll(".*-array", "array");
                    defined.put(kind + "/" + n.group(1).replace('.', '_'), n.group(1));
                }
                // Any file may create ids: "@+id/x" references, and enum or flag names inside attr
                // definitions, which also become ids.
                Matcher id = Pattern.compile("@\\+id/(\\w+)|<(?:enum|flag) name=\"(\\w+)\"").matcher(text);
                while (id.find()) {
                    String name = id.group(1) != null ? id.group(1) : id.group(2);
                    ids.add(name);
                    defined.put("id/" + name, name);
                }
            }
        }
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Every collected id is declared once, in sorted order, because the TreeSet drops
        // duplicates.
        for (String id : ids) x.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // Only resources found in some res dir are pinned; R.java entries with no definition are
        // left out. The id is written in aapt's numbering, so attr 0x7f030004 is pinned as
        // 0x7f010004.
        pinned.forEach((key, id) -> {
            String type = key.replaceAll("/.*", ""), name = defined.get(key);
            if (name != null) x.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swap(id)));
        });
        Files.createDirectories(T.resolve("public/values"));
        // The file goes into target/public/values, the first -S dir on aapt's command line.
        Files.writeString(T.resolve("public/values/public.xml"), x.append("</resources>\n"));
    }

    static int swap(int id) {
        // Only app ids with package byte 0x7f and type 1 or 3 change, and the mask clears the type
        // byte before the other type goes in. 0x7f010002 gives 0x7f030002 and back, while
        // 0x7f020002 and 0x01010000 stay as they are. Applying it twice restores the id.
        int type = (id >>> 16) & 0xff;
        return (id >>> 24) != 0x7f || (type != ANIM && type != ATTR) ? id : (id & 0xff00ffff) | ((type == ANIM ? ATTR : ANIM) << 16);
    }

    static String swapText(String s) {
        // The text form of swap: it matches lowercase eight-digit ids with type 01 or 03, so
        // 0x7f030010 becomes 0x7f010010, including the ids inside R.txt's int[] lines.
        return Pattern.compile("0x7f0([13])([0-9a-f]{4})").matcher(s).replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
    }

    /** The app's manifest with the components and permissions of every AAR's manifest. */
    static void mergeManifest(List<Path> dirs) throws Exception {
        var f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for merge's getAttributeNS lookups of android:name.
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(Path.of("src/main/AndroidManifest.xml").toFile());
        // The app manifest must have an application element, and library entries go into the first
        // one.
        Element app = (Element) doc.getElementsByTagName("application").item(0);
        for (Path d : dirs) {
            if (!Files.exists(d.resolve("AndroidManifest.xml"))) continue;
            Document lib = f.newDocumentBuilder().parse(d.resolve("AndroidManifest.xml").toFile());
            // Only uses-permission elements directly under a library's root are copied, each
            // placed before application; a permission declared by several AARs is added each time.
            for (Node n = lib.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
                if (n.getNodeName().equals("uses-permission")) doc.getDocumentElement().insertBefore(doc.importNode(n, true), app);
            NodeList apps = lib.getElementsByTagName("application");
            // Each element child of the library's application is imported into the app document
            // and goes through merge.
            if (apps.getLength() > 0) for (Node n = apps.item(0).getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element) merge(app, (Element) doc.importNode(n, true));
        }
        StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        // ${applicationId} placeholders from library manifests become PKG in the written text.
        Files.writeString(T.resolve("AndroidManifest.xml"), out.toString().replace("${applicationId}", PKG));
    }

    /** Adds a component, or its children to the one of the same name (ComponentDiscoveryService's meta-data). */
    static void merge(Element app, Element component) {
        // A component without android:name gets an empty string here and is always appended.
        String name = component.getAttributeNS("http://schemas.android.com/apk/res/android", "name");
        // A match needs the same tag and the same non-empty android:name; only the children move,
        // and the second element's attributes are dropped.
        for (Node n = app.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && n.getNodeName().equals(component.getNodeName()) && !name.isEmpty()
                    && name.equals(((Element) n).getAttributeNS("http://schemas.android.com/apk/res/android", "name"))) {
                while (component.getFirstChild() != null) n.appendChild(component.getFirstChild());
                return;
            }
        app.appendChild(component);
    }

    /** Swaps the attr/anim type ids back in resources.arsc and every compiled XML of the linked apk. */
    static void swapApk(Path apk) throws IOException {
        // Every entry is read into memory together with its method, and then the apk is rewritten
        // in place in the same order and with the same compression.
        Map<String, byte[]> entries = new LinkedHashMap<>();
        Map<String, Integer> methods = new HashMap<>();
        try (ZipFile z = new ZipFile(apk.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                entries.put(e.getName(), z.getInputStream(e).readAllBytes());
                methods.put(e.getName(), e.getMethod());
            }
        }
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
            for (var e : entries.entrySet()) {
                // The buffer wraps the entry's own array, so the swaps change the bytes written at
                // the end of the loop.
                ByteBuffer b = ByteBuffer.wrap(e.getValue()).order(ByteOrder.LITTLE_ENDIAN);
                // resources.arsc is handled as a table. Any other entry longer than 8 bytes whose
                // first short is 0x0003 is handled as compiled XML, and the rest is copied
                // unchanged.
                if (e.getKey().equals("resources.arsc")) swapTable(b);
                else if (b.limit() > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry z = new ZipEntry(e.getKey());
                z.setMethod(methods.get(e.getKey()));
                // ZipOutputStream needs the CRC and size set in advance for STORED entries, while
                // deflated entries get them computed as they are written.
                if (z.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(e.getValue());
                    z.setCrc(crc.getValue());
                    z.setSize(e.getValue().length);
                }
                out.putNextEntry(z);
                out.write(e.getValue());
            }
        }
    }

    static void swapValue(ByteBuffer b, int at) { // Res_value: size u16, res0 u8, dataType u8, data u32
        // Only data of the four listed types is treated as a resource id and passed through swap;
        // other values are left as they are.
        int type = b.get(at + 3);
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(at + 4, swap(b.getInt(at + 4)));
    }

    static void swapTable(ByteBuffer b) {
        // Chunks begin after the table header, whose size is at offset 2, and each chunk's size at
        // offset 4 leads to the next one; only 0x0200 chunks are handled.
        for (int pkg = b.getShort(2); pkg < b.limit(); pkg += b.getInt(pkg + 4)) {
            if (b.getShort(pkg) != 0x0200) continue;
            // The type-strings offset is at 268, and the pool's header size leads to its offsets
            // array. Type id n is named by string n-1, so trading entries 0 and 2 trades the names
            // of types 1 and 3.
            int pool = pkg + b.getInt(pkg + 268), offsets = pool + b.getShort(pool + 2); // type strings: swap names 0 and 2
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 8));
            b.putInt(offsets + 8, first);
            // Inner chunks run from the end of the package header to the end of the package.
            for (int c = pkg + b.getShort(pkg + 2); c < pkg + b.getInt(pkg + 4); c += b.getInt(c + 4)) {
                int kind = b.getShort(c);
                if (kind != 0x0201 && kind != 0x0202) continue;
                // Both chunk kinds carry the type id in byte 8, where 1 and 3 trade places; only
                // 0x0201 chunks have entries, so 0x0202 chunks stop here.
                int id = b.get(c + 8) & 0xff;
                b.put(c + 8, (byte) (id == ANIM ? ATTR : id == ATTR ? ANIM : id));
                if (kind == 0x0202) continue;
                // The entry count is at 12, the offsets array starts right after the chunk header,
                // and the entry data starts at the offset stored at 16.
                int count = b.getInt(c + 12), start = c + b.getInt(c + 16), offs = c + b.getShort(c + 2);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offs + 4 * i);
                    // An offset of -1 marks an entry that this chunk has no value for.
                    if (off == -1) continue;
                    int e = start + off;
                    // When bit 0 of the entry flags is clear, one value follows the 8-byte entry
                    // header; otherwise the entry holds a count at 12 and 12-byte items.
                    if ((b.getShort(e + 2) & 1) == 0) { swapValue(b, e + 8); continue; }
                    b.putInt(e + 8, swap(b.getInt(e + 8))); // parent
                    for (int m = 0, n = b.getInt(e + 12); m < n; m++) {
                        // Items start after the entry header, whose size is its first short. Each
                        // item's name is an attr id followed by a value, so a style item naming
                        // 0x7f010003 becomes 0x7f030003.
                        int map = e + b.getShort(e) + 12 * m;
                        b.putInt(map, swap(b.getInt(map)));
                        swapValue(b, map + 4);
                    }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        // Chunks start after the XML header and follow one another by size.
        for (int c = b.getShort(2); c < b.limit(); c += b.getInt(c + 4)) {
            int kind = b.getShort(c);
            // In a 0x0180 chunk every 4-byte word after the 8-byte header is an id, so each one
            // goes through swap.
            if (kind == 0x0180) for (int i = c + 8; i < c + b.getInt(c + 4); i += 4) b.putInt(i, swap(b.getInt(i)));
            if (kind == 0x0102) {
                // In 0x0102, ext follows the chunk header, and its fields give where the
                // attributes start, their size and their count; each attribute's value sits 12
                // bytes in.
                int ext = c + b.getShort(c + 2), first = ext + b.getShort(ext + 8), size = b.getShort(ext + 10);
                for (int i = 0, n = b.getShort(ext + 12); i < n; i++) swapValue(b, first + i * size + 12);
            }
        }
    }

    /** Fails the build when a resource's linked id differs from the given R.java's. */
    static void checkIds(Map<String, Integer> pinned, String rtxt) {
        // Matches R.txt lines such as "int attr name 0x7f030004"; int[] lines don't match.
        Matcher m = Pattern.compile("int (\\w+) (\\w+) (0x\\w+)").matcher(rtxt);
        List<String> wrong = new ArrayList<>();
        while (m.find()) {
            // Resources missing from R.java are not checked, so new ones pass.
            Integer want = pinned.get(m.group(1) + "/" + m.group(2));
            if (want != null && want != Integer.decode(m.group(3)).intValue()) wrong.add(m.group(1) + "/" + m.group(2));
        }
        // All mismatches are reported together.
        if (!wrong.isEmpty()) throw new IllegalStateException("ids differ from R.java: " + wrong);
    }

    /** R classes, from R.txt, for each library package whose classes refer to one. */
    static void libraryR(String rtxt) throws IOException {
        Set<String> pkgs = new TreeSet<>();
        // Class files are read as ISO-8859-1 so each byte is one char; a constant-pool name like
        // androidx/core/R$string gives androidx.core.
        Pattern ref = Pattern.compile("([a-z][\\w/]*)/R\\$");
        try (Stream<Path> s = Files.walk(T.resolve("classes"))) {
            for (Path p : s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList())) {
                Matcher m = ref.matcher(new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1));
                while (m.find()) pkgs.add(m.group(1).replace('/', '.'));
            }
        }
        // The framework's R is left out, and so is the app's own, which is compiled from the
        // sources.
        pkgs.removeIf(p -> p.equals("android") || p.equals(PKG));
        Map<String, StringBuilder> classes = new TreeMap<>();
        // Each line splits into at most four words. "int id foo 0x7f080001" gives kind, type, name
        // and value; for "int[] styleable Bar { 0x1, 0x2 }" the fourth word is the braces, written
        // as new int[]{ 0x1, 0x2 }. Shorter lines are skipped.
        for (String line : rtxt.split("\n")) {
            String[] w = line.split(" ", 4);
            if (w.length < 4) continue;
            classes.computeIfAbsent(w[1], k -> new StringBuilder()).append("    public static ").append(w[0]).append(" ").append(w[2])
                    .append(" = ").append(w[0].equals("int[]") ? "new int[]" + w[3] : w[3]).append(";\n");
        }
        Path src = T.resolve("library-r");
        List<String> files = new ArrayList<>();
        for (String pkg : pkgs) {
            StringBuilder java = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // Every library package gets the same full set of app resources, with the types in
            // sorted order.
            classes.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            Path f = src.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, java.append("}\n"));
            files.add(f.toString());
        }
        // The classes compile straight into target/classes, next to the unpacked library classes.
        List<String> args = new ArrayList<>(List.of("-nowarn", "-d", T.resolve("classes").toString()));
        args.addAll(files);
        // With no library packages nothing is compiled, and a compile failure stops the build.
        if (!files.isEmpty() && ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0)
            throw new IllegalStateException("library R classes failed to compile");
    }
}
