#!/usr/bin/env python3
"""Android half of the Maven build, run in generate-sources.

Debian's aapt (aapt1) links the app's res with the libraries' res; Maven can neither unpack
AARs nor link resources, so this script:
  1. unzips each AAR's classes (classes.jar, libs/*.jar) into target/classes, or into
     target/test-classes for the test-scoped ones in target/test-aars;
  2. copies each AAR's res, rewritten where aapt1 can't read it (see BUILD-NOTES);
  3. stages the app's res (res/navigation becomes res/xml, which aapt1 knows);
  4. runs aapt: R.java for the app, target/resources.ap_ for Robolectric;
  5. writes one small R class per library package, from its R.txt, with the app's ids.
Usage: android_resources.py <project dir> <target dir> <framework-res.apk>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "it.renvalor.qauthenticator"


def unzip_classes(aar, out_dir):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar_path = os.path.join(out_dir, ".tmp.jar")
                with open(jar_path, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar_path) as jar:
                    for entry in jar.namelist():
                        if entry.endswith("/") or entry.endswith("module-info.class"):
                            continue
                        if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                            continue
                        jar.extract(entry, out_dir)
                os.remove(jar_path)


def framework_attrs(framework):
    dump = subprocess.run(["aapt", "dump", "resources", framework],
                          capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+):", dump))


def too_new(folder):
    """A res folder qualified -v30 or above (uses attrs and colours aapt1's framework lacks)."""
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in folder.split("-")[1:])


def rewrite_values(text, known):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>",
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text)

    def styleable(match):
        return re.sub(r"<attr [^>]*?name=\"android:(\w+)\"[^>]*?(/?)>",
                      lambda a: (f'<attr name="android:{a.group(1)}"{a.group(2)}>' if a.group(1) in known
                                 else f'<attr name="{a.group(1)}" format="float"{a.group(2)}>'),
                      match.group(0))

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r"\s*<item name=\"android:(\w+)\">[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def rewrite_xml(text, known, layout):
    text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    if layout:
        text = text.replace("\"@id/", "\"@+id/")
    return text


def inline_macros(text, macros):
    return re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def copy_res(res, out, known):
    macros = {}
    for values in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(values, encoding="utf-8") as f:
            for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", f.read()):
                macros[name] = value.strip()
    for folder in sorted(os.listdir(res)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for name in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, name)
            dst = os.path.join(out, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(src, dst)
                continue
            with open(src, encoding="utf-8") as f:
                text = inline_macros(f.read(), macros)
            if folder.startswith("values"):
                text = rewrite_values(text, known)
            else:
                text = rewrite_xml(text, known, folder.startswith("layout"))
            with open(dst, "w", encoding="utf-8") as f:
                f.write(text)


def read_symbols(path):
    """R.txt lines: 'int type name value' and 'int[] styleable name { ... }'."""
    symbols = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, library_symbols, app_symbols, out_dir):
    by_type = {}
    for (res_type, name), (java_type, _) in sorted(library_symbols.items()):
        found = app_symbols.get((res_type, name)) or app_symbols.get((res_type, name.replace("_android_", "_")))
        value = found[1] if found else ("{ }" if java_type == "int[]" else "0")
        by_type.setdefault(res_type, []).append(
            f"    public static {'final ' if java_type == 'int' else ''}{java_type} {name} = {value};")
    body = "\n".join(f"  public static final class {t} {{\n" + "\n".join(lines) + "\n  }"
                     for t, lines in by_type.items())
    folder = os.path.join(out_dir, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n{body}\n}}\n")


def main():
    project, target, framework = sys.argv[1:4]
    known = framework_attrs(framework)
    classes = os.path.join(target, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in glob.glob(os.path.join(target, "test-aars", "*.aar")):
        os.makedirs(os.path.join(target, "test-classes"), exist_ok=True)
        unzip_classes(aar, os.path.join(target, "test-classes"))

    libraries = []
    lib_res_root = os.path.join(target, "aar-res")
    shutil.rmtree(lib_res_root, ignore_errors=True)
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        unzip_classes(aar, classes)
        name = os.path.basename(aar)[:-4]
        unpacked = os.path.join(lib_res_root, "unpacked", name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked)
        with open(os.path.join(unpacked, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r"package=\"([^\"]+)\"", f.read()).group(1)
        res = os.path.join(unpacked, "res")
        out = None
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(lib_res_root, name)
            copy_res(res, out, known)
        r_txt = os.path.join(unpacked, "R.txt")
        libraries.append((package, out, r_txt if os.path.isfile(r_txt) else None))

    app_res = os.path.join(target, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(project, "src", "main", "res"), app_res)
    navigation = os.path.join(app_res, "navigation")
    if os.path.isdir(navigation):
        os.makedirs(os.path.join(app_res, "xml"), exist_ok=True)
        for name in os.listdir(navigation):
            shutil.move(os.path.join(navigation, name), os.path.join(app_res, "xml", name))
        os.rmdir(navigation)
    for path in glob.glob(os.path.join(app_res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        with open(path, "w", encoding="utf-8") as f:
            f.write(text.replace("@navigation/", "@xml/"))

    generated = os.path.join(target, "generated-sources", "r")
    symbols = os.path.join(target, "r-symbols")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    os.makedirs(symbols, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(project, "src", "main", "AndroidManifest.xml"), "-S", app_res]
    for _, out, _ in libraries:
        if out:
            command += ["-S", out]
    command += ["-I", framework, "-J", generated, "--output-text-symbols", symbols,
                "-F", os.path.join(target, "resources.ap_")]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")

    app_symbols = read_symbols(os.path.join(symbols, "R.txt"))
    per_package = {}
    for package, _, r_txt in libraries:
        if r_txt and package != APP_PACKAGE:
            per_package.setdefault(package, {}).update(read_symbols(r_txt))
    for package, library_symbols in per_package.items():
        if library_symbols:
            write_library_r(package, library_symbols, app_symbols, generated)


if __name__ == "__main__":
    main()
