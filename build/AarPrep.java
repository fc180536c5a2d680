/*
 * Runs once per build: main parses the options and compares a signature of its inputs against the
 * stamp from the last successful run; when they differ, it rebuilds everything from scratch. It
 * unpacks each AAR's jars and rewritten resources, and rewrites the app manifest and res. It then
 * runs aapt and reads back the symbol table aapt writes, which writeLibraryR turns into
 * per-library R classes. fixRes, fixValues and tooNew serve both the AAR and the app resource
 * paths, so both get the same rewrites. The stamp is written last, so a failed run is redone in
 * full next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Plain-Maven stand-in for the Android Gradle plugin's AAR and resource steps.
 * The pom runs it as "java build/AarPrep.java ..." (Java 11+ runs one source file directly).
 *
 *  1. For every AAR in the list file (written by dependency:build-classpath, includeTypes=aar):
 *     unpacks classes.jar and libs/*.jar into target/classes, where javac and surefire see them;
 *     copies res/ to target/aar-res/NAME/res, rewriting the few things aapt 1 cannot read and
 *     leaving out folders for API 30 and up (values-v31...), which API-29 framework-res can't serve;
 *     keeps the library's package and its R.txt (the R fields its classes were compiled against).
 *  2. Runs aapt 1 once over the app's res and every library's res (app first = highest priority):
 *     the app's R.java into target/generated-sources/r, the compiled resources into
 *     target/app-res.apk (Robolectric's binary resource mode loads it), and the final symbol
 *     table into target/aapt/R.txt.
 *  3. Writes an R.java for each library package, with the fields of that library's R.txt and
 *     the final ids from target/aapt/R.txt (what AGP does for library R classes). aapt's own
 *     --extra-packages would give every library every field: ~2 MB of source per package.
 *
 * The app's own res/ goes through the same rewrites (into target/app-res), and its manifest is
 * written to target/AndroidManifest.xml with package= and <uses-sdk> added where missing (what
 * AGP's manifest merger does from build.gradle); Robolectric reads that file too.
 *
 * Arguments, name=value: aars= manifest= res= build= (required), framework= (default Debian's),
 *   namespace= (package when the manifest has none), minSdk= targetSdk= (when it has no uses-sdk),
 *   extraPackages= (colon-separated packages that get the app's full R too, aapt --extra-packages),
 *   r2Packages= (colon-separated packages of those that also get R2: ButterKnife's copy of R).
 */
public class AarPrep {
  public static void main(String[] args) throws Exception {
    // Each argument splits at its first '='. One with no '=' or one starting with '=' is dropped,
    // and a repeated name keeps its last value. Values are trimmed, so "aars= x" gives "x".
    Map<String, String> opt = new HashMap<>();
    for (String a : args) {
      int eq = a.indexOf('=');
      if (eq > 0) opt.put(a.substring(0, eq), a.substring(eq + 1).trim());
    }
    // The four required arguments have no default: a missing one passes null to Paths.get, which
    // throws before any work is done.
    Path listFile = Paths.get(opt.get("aars"));
    Path srcManifest = Paths.get(opt.get("manifest"));
    Path srcRes = Paths.get(opt.get("res"));
    Path build = Paths.get(opt.get("build"));
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String extraAppPackages = opt.getOrDefault("extraPackages", "");

    Path classesDir = build.resolve("classes");
    Path genDir = build.resolve("generated-sources/r");
    Path resRoot = build.resolve("aar-res");
    Path symDir = build.resolve("aapt");
    Path apk = build.resolve("app-res.apk");
    Path stamp = build.resolve("aar-prep.stamp");
    Path unpackedList = build.resolve("aar-prep.files");  // what we put into target/classes
    Path manifest = build.resolve("AndroidManifest.xml");  // aapt wants this file name
    Path appRes = build.resolve("app-res");

    List<Path> aars = new ArrayList<>();
    // The list file holds paths joined by the platform path separator (':' on Unix), e.g.
    // "a.aar:b.aar". Blank pieces are skipped, so an empty list still runs aapt over the app's res
    // alone.
    for (String s : Files.readString(listFile).trim().split(Pattern.quote(File.pathSeparator))) {
      if (!s.isBlank()) aars.add(Paths.get(s.trim()));
    }

    // Skip all work when nothing changed since the last run (mvn clean removes the stamp).
    String signature = signature(aars, srcManifest, srcRes, framework) + new TreeMap<>(opt) + "\n";
    // Both the stamp and the apk must exist: with the apk gone, a matching stamp still triggers a
    // rebuild. Because the sorted options map is part of the signature, changing any argument also
    // reruns.
    if (Files.exists(stamp) && Files.exists(apk) && Files.readString(stamp).equals(signature)) {
      System.out.println("[AarPrep] up to date (" + aars.size() + " AARs)");
      return;
    }

    // Outputs of the previous run are removed first, so the resources or R classes of an AAR
    // dropped from the list cannot linger.
    deleteTree(resRoot);
    deleteTree(genDir);
    deleteTree(appRes);
    // Only the files recorded as unpacked last time are removed from classes, because the same
    // directory also receives javac's output and must not be wiped.
    if (Files.exists(unpackedList)) {  // classes of a previous set of AARs
      for (String f : Files.readAllLines(unpackedList)) Files.deleteIfExists(classesDir.resolve(f));
    }
    List<String> unpacked = new ArrayList<>();
    Files.createDirectories(classesDir);
    Files.createDirectories(genDir);
    Files.createDirectories(symDir);

    String manifestText = Files.readString(srcManifest);
    // Comments are stripped only for detection, so a commented-out package= or <uses-sdk> does not
    // count as present; the rewrites below still apply to the original text.
    String noComments = manifestText.replaceAll("(?s)<!--.*?-->", "");
    String appPackage = packageOf(noComments);
    if (appPackage == null) {
      appPackage = opt.get("namespace");
      if (appPackage == null || appPackage.isEmpty()) throw new IllegalArgumentException("no package in manifest: give namespace=");
      // Example: <manifest xmlns:android=...> with namespace=com.example becomes <manifest
      // package="com.example" xmlns:android=...>.
      manifestText = manifestText.replaceFirst("<manifest\\b", "<manifest package=\"" + appPackage + "\"");
    }
    if (!Pattern.compile("<uses-sdk\\b").matcher(noComments).find()) {
      // The <uses-sdk> element goes right after the manifest start tag, with minSdk 21 and
      // targetSdk 29 when those options are absent.
      manifestText = manifestText.replaceFirst("(<manifest\\b[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\""
          + opt.getOrDefault("minSdk", "21") + "\" android:targetSdkVersion=\"" + opt.getOrDefault("targetSdk", "29") + "\"/>");
    }
    Files.writeString(manifest, manifestText);
    copyAppRes(srcRes, appRes);
    List<Path> libResDirs = new ArrayList<>();
    Map<String, Set<String>> libSymbols = new TreeMap<>();  // package -> "type name" of its R.txt
    for (Path aar : aars) {
      // The folder name is the AAR file name without .aar, e.g. appcompat-1.2.0.aar gives
      // aar-res/appcompat-1.2.0/res.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path libRes = resRoot.resolve(name).resolve("res");
      boolean hasRes = false;
      String pkg = null;
      // A LinkedHashSet keeps the R.txt order and drops repeated type-name pairs.
      Set<String> symbols = new LinkedHashSet<>();
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // classes.jar and every jar under libs/ go into the one classes directory; a later entry
          // with the same path replaces an earlier one.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = zip.getInputStream(e)) {
              unpackJar(in, classesDir, unpacked);
            }
          } else if (n.startsWith("res/")) {
            if (tooNew(n.substring(4))) continue;  // e.g. values-v31
            Path out = libRes.resolve(n.substring(4));
            Files.createDirectories(out.getParent());
            // Non-XML files such as images pass through fixRes unchanged.
            Files.write(out, fixRes(n.substring(4), zip.getInputStream(e).readAllBytes()));
            // hasRes becomes true only when at least one resource file passed the API filter, so
            // an AAR whose res is all -v30 and up adds no -S directory.
            hasRes = true;
          } else if (n.equals("AndroidManifest.xml")) {
            pkg = packageOf(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
          } else if (n.equals("R.txt")) {
            // Example: the line "int attr colorPrimary 0x7f0100a2" keeps "attr colorPrimary", and
            // a styleable array line keeps "styleable ActionBar". Lines with fewer than three
            // fields, such as blank ones, are ignored.
            for (String line : new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
              String[] f = line.trim().split(" ");
              if (f.length >= 3) symbols.add(f[1] + " " + f[2]);
            }
          }
        }
      }
      if (hasRes) libResDirs.add(libRes);
      // A library with no manifest package or no R.txt gets no R class. One sharing the app's
      // package is skipped, because aapt already writes that R. AARs declaring the same package
      // merge their symbols into one class.
      if (pkg != null && !symbols.isEmpty() && !pkg.equals(appPackage)) {
        libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(symbols);
      }
    }
    // The unpacked list is saved before aapt runs, so even a failed aapt leaves the record the
    // next run uses to clear these classes.
    Files.write(unpackedList, unpacked);

    // -f overwrites existing outputs, and -m writes R.java into package folders under the -J
    // directory.
    List<String> cmd = new ArrayList<>(List.of(
        "aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(),
        "-I", framework,
        "-J", genDir.toString(),
        "--output-text-symbols", symDir.toString(),
        "-F", apk.toString(),
        "-S", appRes.toString()));
    // Library res directories follow the app's in list-file order, one -S each.
    for (Path d : libResDirs) {
      cmd.add("-S");
      cmd.add(d.toString());
    }
    if (!extraAppPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(extraAppPackages);
    }
    System.out.println("[AarPrep] " + aars.size() + " AARs (" + libResDirs.size() + " with res); aapt: R for "
        + appPackage + " and " + libSymbols.size() + " library packages");
    // The framework apk is checked only here, after the AARs are unpacked; a missing file stops
    // the build with exit code 2 before aapt starts.
    if (!Files.exists(Paths.get(framework))) {
      System.err.println("[AarPrep] missing " + framework + ": apt-get install aapt android-framework-res");
      System.exit(2);
    }
    int rc;
    try {
      // aapt shares this process's console, so its errors appear in the build log; waitFor returns
      // its exit code.
      rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    } catch (IOException e) {
      System.err.println("[AarPrep] cannot run aapt (" + e.getMessage() + "): apt-get install aapt android-framework-res");
      // When aapt cannot be started at all, 127 stands in as its exit code, so the failure branch
      // below reports it and exits.
      rc = 127;
    }
    if (rc != 0) {
      // The full command is printed so it can be rerun by hand. The process exits with aapt's own
      // code and writes no stamp.
      System.err.println("[AarPrep] aapt failed: " + String.join(" ", cmd));
      System.exit(rc);
    }

    // Final symbol table: "type name" -> line of target/aapt/R.txt, e.g.
    //   int attr colorPrimary 0x7f0100a2 | int[] styleable ActionBar { 0x7f01..., ... } | int styleable ActionBar_background 10
    Map<String, String[]> table = new HashMap<>();
    for (String line : Files.readAllLines(symDir.resolve("R.txt"))) {
      // The limit of 4 keeps a styleable array's whole "{ 0x..., ... }" value in f[3] despite its
      // spaces. f[0] is the Java type (int or int[]), f[1] the R inner class and f[2] the field
      // name.
      String[] f = line.split(" ", 4);
      if (f.length == 4) table.put(f[1] + " " + f[2], f);
    }
    for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
      writeLibraryR(lib.getKey(), lib.getValue(), table, genDir);
    }
    // Each listed package must already have an R.java in genDir, from --extra-packages or from an
    // AAR's R.txt; otherwise readString throws.
    for (String pkg : opt.getOrDefault("r2Packages", "").split(":")) {
      if (pkg.isBlank()) continue;
      Path dir = genDir.resolve(pkg.replace('.', '/'));
      String r = Files.readString(dir.resolve("R.java"));
      // Every whole-word R becomes R2, which renames the class while the fields keep aapt's
      // values, e.g. "public final class R" becomes "public final class R2".
      Files.writeString(dir.resolve("R2.java"), r.replaceAll("\\bR\\b", "R2"));
    }
    // Written only after every step has succeeded, so the next run can skip work only then.
    Files.writeString(stamp, signature);
  }

  static void writeLibraryR(String pkg, Set<String> symbols, Map<String, String[]> table, Path genDir)
      throws IOException {
    // A TreeMap orders the inner classes by type name (anim, attr, ...), while each class keeps
    // its fields in the library's R.txt order.
    Map<String, StringBuilder> byType = new TreeMap<>();
    int missing = 0;
    for (String sym : symbols) {
      // Values come only from the final table, so the library's classes see the same ids as the
      // app's R; the numbers in its own R.txt are never used.
      String[] f = table.get(sym);
      if (f == null) {
        missing++;
        continue;
      }
      // An array value gets spaces inside its braces, e.g. "{0x7f010001}" becomes "{ 0x7f010001
      // }". Scalars such as 0x7f0100a2, or a styleable index such as 10, are copied as they are.
      String value = f[3].startsWith("{") ? f[3].replace("{", "{ ").replace("}", " }") : f[3];
      // Example: "int attr colorPrimary 0x7f0100a2" gives "public static final int colorPrimary =
      // 0x7f0100a2;" inside class attr.
      byType.computeIfAbsent(f[1], k -> new StringBuilder())
          .append("    public static final ").append(f[0]).append(' ').append(f[2])
          .append(" = ").append(value).append(";\n");
    }
    StringBuilder src = new StringBuilder("/* Generated by build/AarPrep.java from the library's R.txt and aapt's ids. */\n")
        .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
      src.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
          .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
    }
    src.append("}\n");
    // Package dots become folders, as with aapt -m. Because this runs after aapt, it overwrites
    // any R.java that aapt wrote for the same package.
    Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, src);
    if (missing > 0) {
      // resources of older versions of its dependencies, or only in dropped -v30+ folders; AGP's
      // library R has only what the final table has, too
      System.out.println("[AarPrep] " + pkg + ": left out " + missing + " R.txt fields that no resource defines");
    }
  }

  /** Debian's framework-res.apk is API 29: resources for -v30 and up cannot compile against it. */
  static final int MAX_API = 29;
  static final Pattern RES_API = Pattern.compile("^[^/]*-v(\\d+)/");

  static boolean tooNew(String relPath) {
    // Only a -vN qualifier ending the first path segment counts: "values-v31/values.xml" gives 31
    // > 29 and is dropped, while "values-night-v8/x.xml" and "layout/main.xml" are kept.
    Matcher api = RES_API.matcher(relPath);
    return api.find() && Integer.parseInt(api.group(1)) > MAX_API;
  }

  /** relPath: below res/, e.g. "values/values.xml" or "layout/main.xml". */
  static byte[] fixRes(String relPath, byte[] data) {
    // Only XML files directly inside a values folder, e.g. "values-night/colors.xml", get the
    // values rewrites; other XML, such as layouts, only gets the @id change.
    if (relPath.matches("values[^/]*/[^/]+\\.xml")) {
      return fixValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
    } else if (relPath.endsWith(".xml")) {
      // aapt 1 wants "@+id/x" where a layout uses an id before (or without) defining it
      return new String(data, StandardCharsets.UTF_8).replace("\"@id/", "\"@+id/").getBytes(StandardCharsets.UTF_8);
    }
    return data;
  }

  static void copyAppRes(Path from, Path to) throws IOException {
    // The target is created even when the app has no res folder, so aapt's first -S always names
    // an existing directory.
    Files.createDirectories(to);
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Separators become '/', so tooNew's and fixRes's patterns see the same relative paths as
        // the entries of an AAR.
        String rel = from.relativize(f).toString().replace(File.separatorChar, '/');
        if (tooNew(rel)) {
          System.out.println("[AarPrep] skipped " + f + " (API > " + MAX_API + ")");
          continue;
        }
        Path out = to.resolve(rel);
        Files.createDirectories(out.getParent());
        Files.write(out, fixRes(rel, Files.readAllBytes(f)));
      }
    }
  }

  /** aapt 1 (Android 10) cannot read some things that aapt2-era AARs contain. */
  static String fixValues(String xml) {
    // <id name="x"/> shorthand -> <item type="id" name="x"/>
    xml = xml.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
    // <dimen name="x">30%</dimen>: aapt 1 refuses a fraction in <dimen>; the <item> form is accepted
    xml = xml.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>",
        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // <attr format="float" name="android:alpha"/> inside a declare-styleable: aapt 1 takes the
    // format as a second definition of the framework attribute; drop the format.
    Matcher m = Pattern.compile("<attr\\b[^>]*>").matcher(xml);
    // Each <attr ...> start tag is rebuilt in place; quoteReplacement keeps any $ or \ in the tag
    // from being read as a group reference.
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String tag = m.group();
      // Example: <attr format="float" name="android:alpha"/> becomes <attr name="android:alpha"/>,
      // while a library's own <attr name="x" format="float"/> keeps its format.
      if (tag.contains("name=\"android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
      m.appendReplacement(sb, Matcher.quoteReplacement(tag));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static String packageOf(String manifestXml) {
    // The reluctant [^>]*? stays inside the manifest start tag, and \s before package= rules out
    // names like xpackage=. Example: <manifest package="com.a"> gives com.a; a tag without the
    // attribute gives null.
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(manifestXml);
    return m.find() ? m.group(1) : null;
  }

  static void unpackJar(InputStream in, Path dest, List<String> unpacked) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(in)) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        String n = e.getName();
        // Jar manifests, multi-release folders, module-info classes and signature files such as
        // META-INF/CERT.RSA are never copied into classes.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/")
            || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) {
          continue;
        }
        // An entry whose normalized path leaves dest, e.g. "../x.class", is skipped.
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        // REPLACE_EXISTING lets the same file from another jar or an earlier run be overwritten.
        // The recorded name is relative to dest, which main resolves against classes when
        // deleting.
        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        unpacked.add(n);
      }
    }
  }

  static String signature(List<Path> aars, Path manifest, Path appRes, String framework) throws IOException {
    // The "v2" prefix and the framework path lead the text, so changing either invalidates every
    // stamp.
    StringBuilder sb = new StringBuilder("v2\n").append(framework).append('\n');
    // AARs are tracked by path and size only. The manifest, and every file and folder under res,
    // are tracked by modification time, walked in sorted order so the same tree always gives the
    // same text.
    for (Path a : aars) sb.append(a).append(' ').append(Files.size(a)).append('\n');
    sb.append(manifest).append(' ').append(Files.getLastModifiedTime(manifest)).append('\n');
    if (Files.isDirectory(appRes)) {
      try (Stream<Path> s = Files.walk(appRes)) {
        for (Path f : s.sorted().collect(Collectors.toList())) {
          sb.append(f).append(' ').append(Files.getLastModifiedTime(f)).append('\n');
        }
      }
    }
    return sb.toString();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse path order visits children before their parent, so each directory is already empty
      // when it is deleted.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
