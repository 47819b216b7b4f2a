#!/usr/bin/env python3
"""Android part of the Maven build, run at generate-sources (see pom.xml).

1. Explodes every AAR that Maven copied (target/aars, target/aars-test): classes.jar and libs/*.jar
   into target/classes (test-only AARs into target/test-classes).
2. Compiles the libraries' res/ (patched for the API 29 framework that Debian's aapt2 links against)
   and src/main/res with aapt2, and links them with src/main/AndroidManifest.xml and the app's and the
   libraries' assets into target/app.ap_.
3. Writes the R classes of the app, of every R package that the code names and of every library,
   the top-level classes resources.layout and resources.id, and Robolectric's test_config.properties.
"""
import glob, hashlib, json, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.zensavik.dia"
# Attributes newer than the API 29 framework that library res use.
NEW_ATTRS = ["lStar"]


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]) + " ...")
    return p.stdout


def explode(aar_dir, out_classes, unpack_root, seen):
    libs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        if name in seen:
            continue
        seen.add(name)
        dest = os.path.join(unpack_root, name)
        stamp = os.path.join(dest, ".stamp")
        size = str(os.path.getsize(aar))
        if not os.path.exists(stamp) or open(stamp).read() != size:
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            open(stamp, "w").write(size)
        jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith(".class") and not member.startswith("META-INF/"):
                            target = os.path.join(out_classes, member)
                            if not os.path.exists(target):
                                z.extract(member, out_classes)
                        elif member.startswith("META-INF/services/") or member.endswith(".kotlin_module"):
                            z.extract(member, out_classes)
        libs.append(dest)
    return libs


def manifest_package(lib):
    path = os.path.join(lib, "AndroidManifest.xml")
    if not os.path.exists(path):
        return None
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def patch_res(src, dst):
    """Copies a library's res/ and drops what the API 29 framework does not know."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for path in glob.glob(os.path.join(dst, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = text
        for attr in NEW_ATTRS:
            new = new.replace('<attr name="android:%s"/>' % attr, '<attr name="android_%s" format="float"/>' % attr)
            new = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, "", new)
            new = re.sub(r'\s+android:%s="[^"]*"' % attr, "", new)
        if "<macro" in new:
            new = re.sub(r"\s*<macro [^>]*>.*?</macro>", "", new, flags=re.S)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def compile_lib(lib, work):
    res = os.path.join(lib, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    name = os.path.basename(lib)
    out = os.path.join(work, name + ".zip")
    if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(os.path.join(lib, ".stamp")):
        return out
    patched = os.path.join(work, name + "-res")
    patch_res(res, patched)
    run(["aapt2", "compile", "--dir", patched, "-o", out])
    return out


def compile_app(res, work):
    """Compiles src/main/res file by file, again only where a file changed."""
    flat_dir = os.path.join(work, "app-flat")
    state_path = os.path.join(work, "app-state.json")
    files = sorted(p for p in glob.glob(os.path.join(res, "*", "*")) if os.path.isfile(p))
    state = json.load(open(state_path)) if os.path.exists(state_path) else {}
    now = {p: os.path.getmtime(p) for p in files}
    if set(state) - set(now) or not os.path.isdir(flat_dir):
        shutil.rmtree(flat_dir, ignore_errors=True)
        os.makedirs(flat_dir)
        state = {}
    changed = [p for p in files if state.get(p) != now[p]]
    for i in range(0, len(changed), 200):
        run(["aapt2", "compile", "-o", flat_dir] + changed[i:i + 200])
    json.dump(now, open(state_path, "w"))
    return sorted(glob.glob(os.path.join(flat_dir, "*.flat")))


def r_packages(roots):
    """Every package whose R class the code names (by import, in full, or as its own package's R),
    with the (type, name) pairs the code reads through it; None where an alias hides them."""
    found = {}

    def add(pkg, refs):
        if found.get(pkg, set()) is not None:
            found[pkg] = None if refs is None else found.get(pkg, set()) | refs

    for root in roots:
        for path in glob.glob(os.path.join(root, "**", "*.*"), recursive=True):
            if not path.endswith((".java", ".kt")):
                continue
            text = open(path, encoding="utf-8", errors="replace").read()
            plain = set(re.findall(r"(?<![\w.])R\.([a-z]+)\.(\w+)", text))
            imports = re.findall(r"^import\s+([\w.]+)\.R\s*;?\s*$", text, re.M)
            for pkg in imports:
                add(pkg, plain)
            for pkg in re.findall(r"^import\s+([\w.]+)\.R\s+as\s+\w+", text, re.M):
                add(pkg, None)
            for pkg, t, n in re.findall(r"\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.([a-z]+)\.(\w+)", text):
                if pkg != "android":
                    add(pkg, {(t, n)})
            if not imports and plain:
                m = re.search(r"^package\s+([\w.]+)", text, re.M)
                if m:
                    add(m.group(1), plain)
    return found


def package_r(pkg, wanted, table, library=()):
    """An R class with the given names (a styleable also brings its index fields), the app's numbers."""
    types = {}
    for (t, n), (jt, v) in table.items():
        if (t, n) in wanted or t == "styleable" and ("styleable", n.split("_")[0]) in wanted and n.startswith(n.split("_")[0] + "_"):
            types.setdefault(t, {})[n] = (jt, v)
    for (t, n) in wanted:
        if t == "styleable":
            for (tt, nn), jv in table.items():
                if tt == "styleable" and nn.startswith(n + "_"):
                    types.setdefault(tt, {})[nn] = jv
        elif (t, n) in library and (t, n) not in table:
            # a resource of an unlinked old support library that androidx dropped: its code still reads the field
            types.setdefault(t, {})[n] = ("int", "0")
    out = ["package %s;\n\npublic final class R {\n" % pkg]
    for t in sorted(types):
        out.append("    public static final class %s {\n" % t)
        for n, (jt, v) in sorted(types[t].items()):
            out.append("        public static final %s %s = %s;\n" % (jt, n, v if jt == "int" else "new int[] " + v))
        out.append("    }\n")
    out.append("}\n")
    return "".join(out)


def write_top_level(r_txt, gen):
    """resources.layout and resources.id are top-level classes in the code: written from R.txt."""
    fields = {"layout": [], "id": []}
    for line in open(r_txt):
        parts = line.split()
        if len(parts) == 4 and parts[0] == "int" and parts[1] in fields:
            fields[parts[1]].append((parts[2], parts[3]))
    os.makedirs(os.path.join(gen, "resources"), exist_ok=True)
    for kind, items in fields.items():
        body = "".join("    public static final int %s = %s;\n" % f for f in items)
        text = "package resources;\n\npublic final class %s {\n%s}\n" % (kind, body)
        write_if_changed(os.path.join(gen, "resources", kind + ".java"), text)


def read_symbols(r_txt):
    """(type, name) -> (java type, value) of an R.txt."""
    table = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def library_symbols(txts):
    names = set()
    for txt in txts:
        names |= set(read_symbols(txt))
    return names


def write_if_changed(path, text):
    if os.path.exists(path) and open(path, encoding="utf-8").read() == text:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write(text)


def main():
    base, target = sys.argv[1], sys.argv[2]
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    unpack = os.path.join(target, "aar")
    work = os.path.join(target, "res-work")
    gen = os.path.join(target, "generated-sources", "r")
    for d in (classes, test_classes, unpack, work, gen):
        os.makedirs(d, exist_ok=True)

    # when the set of libraries changes, classes of a dropped or replaced one must not stay behind
    aar_set = "\n".join(sorted(os.path.basename(p) for p in glob.glob(os.path.join(target, "aars*", "*.aar"))))
    stamp = os.path.join(target, "aar-set.txt")
    if (not os.path.exists(stamp) or open(stamp).read() != aar_set) and not os.path.islink(classes):
        for d in (classes, test_classes):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
        open(stamp, "w").write(aar_set)

    seen = set()
    libs = explode(os.path.join(target, "aars"), classes, unpack, seen)
    test_libs = explode(os.path.join(target, "aars-test"), test_classes, unpack, seen)

    lib_zips, lib_symbols = [], {}
    for lib in libs + test_libs:
        pkg = manifest_package(lib)
        if pkg and os.path.exists(os.path.join(lib, "R.txt")):
            lib_symbols.setdefault(pkg, []).append(os.path.join(lib, "R.txt"))
        # the old support library's res clash with androidx's: its R classes come from the androidx table
        if os.path.basename(lib).startswith(("com.android.support.", "android.arch.")):
            continue
        z = compile_lib(lib, work)
        if z:
            lib_zips.append(z)

    app_res = os.path.join(base, "src", "main", "res")
    flats = compile_app(app_res, work) if os.path.isdir(app_res) else []
    sources = [os.path.join(base, "src", "main", "java"), os.path.join(base, "stubs")]
    # a package that the code names gets the names the code reads (the whole table behind an alias),
    # a library's package its own names
    packages = r_packages(sources)
    packages.pop(APP_PACKAGE, None)
    full = sorted(p for p, refs in packages.items() if refs is None)

    apk = os.path.join(target, "app.ap_")
    r_txt = os.path.join(target, "R.txt")
    java_out = os.path.join(work, "r-java")
    shutil.rmtree(java_out, ignore_errors=True)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", manifest, "--java", java_out,
           "--auto-add-overlay", "--no-version-vectors", "--output-text-symbols", r_txt,
           ] + (["--extra-packages", ":".join(full)] if full else [])
    for z in lib_zips:
        cmd += ["-R", z]
    for f in flats:
        cmd += ["-R", f]
    for assets in [os.path.join(base, "src", "main", "assets")] + [os.path.join(lib, "assets") for lib in libs]:
        if os.path.isdir(assets):
            cmd += ["-A", assets]
    run(cmd)

    # copy the R classes into the source root only where they changed, so that compilers can skip work
    written = set()
    for path in glob.glob(os.path.join(java_out, "**", "*.java"), recursive=True):
        rel = os.path.relpath(path, java_out)
        write_if_changed(os.path.join(gen, rel), open(path, encoding="utf-8").read())
        written.add(rel)
    table = read_symbols(r_txt)
    for pkg in sorted(set(lib_symbols) | set(packages)):
        if pkg == APP_PACKAGE or pkg in full:
            continue
        library = library_symbols(lib_symbols.get(pkg, []))
        rel = os.path.join(*pkg.split(".")) + "/R.java"
        write_if_changed(os.path.join(gen, rel), package_r(pkg, (packages.get(pkg) or set()) | library, table, library))
        written.add(rel)
    write_top_level(r_txt, gen)
    written |= {"resources/layout.java", "resources/id.java"}
    for path in glob.glob(os.path.join(gen, "**", "*.java"), recursive=True):
        if os.path.relpath(path, gen) not in written:
            os.remove(path)

    config = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
