#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (see README "Build").

1. Puts the classes of every aar (classes.jar and libs/*.jar) on the classpath:
   main aars into target/classes, test-only aars into target/test-classes.
2. Copies each main aar's res/ filtered so that Debian's aapt v1 accepts it.
3. Runs aapt over the app's res and the library res: target/generated-sources/aapt/.../R.java
   and target/resources.ap_ (the resource package Robolectric loads).
4. Writes an R class for each library package from the library's own R.txt, with the app's ids.

usage: android.py <target dir> <project dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.prilavia.excellentfootprotection"

target, project = sys.argv[1], sys.argv[2]
aars = os.path.join(target, "aars")
gen = os.path.join(target, "generated-sources", "aapt")
lib_res = os.path.join(target, "aar-res")


def extract_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(target, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if member.endswith(".class") and not member.startswith("META-INF/"):
                            j.extract(member, into)
                os.remove(jar)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+):", out))


def filter_values(text, known):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="android:(\w+)"', tag)
        if not name:
            return tag
        if name.group(1) not in known:
            # an API 30+ framework attr: a local attr that keeps the field name (only lStar, a float)
            return '<attr name="android_%s" format="float"%s' % (name.group(1), "/>" if tag.endswith("/>") else ">")
        return re.sub(r'\s+format="[^"]*"', "", tag)
    text = re.sub(r'<attr\b[^>]*>', attr, text)
    return text


def copy_res(name, src, known):
    dest = os.path.join(lib_res, name)
    macros = {}
    for folder in os.listdir(src):
        if not folder.startswith("values"):
            continue
        for f in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, f), encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2)
    for folder in os.listdir(src):
        if re.search(r"-v3\d(-|$)", folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dest, folder, f))
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = filter_values(text, known)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            else:
                text = text.replace('"@id/', '"@+id/')
            for key, value in macros.items():
                text = text.replace("@macro/" + key, value)
            open(os.path.join(dest, folder, f), "w", encoding="utf-8").write(text)
    return dest


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, app):
    classes = {}
    for kind, type_, name in names:
        java_type, value = app.get((type_, name), (kind, "{ }" if kind == "int[]" else "0"))
        classes.setdefault(type_, []).append("    public static %s %s = %s;" % (java_type, name, value))
    out = os.path.join(gen, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for type_, lines in classes.items():
            f.write("  public static final class %s {\n%s\n  }\n" % (type_, "\n".join(lines)))
        f.write("}\n")


def main():
    for scope, into in (("main", "classes"), ("test", "test-classes")):
        folder = os.path.join(aars, scope)
        for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            extract_classes(os.path.join(folder, aar), os.path.join(target, into))

    known = framework_attrs()
    shutil.rmtree(lib_res, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    unpacked = os.path.join(target, "aar-unpacked")
    res_dirs, libraries = [], []
    main_aars = os.path.join(aars, "main")
    for aar in sorted(os.listdir(main_aars)):
        name = aar[:-4]
        dest = os.path.join(unpacked, name)
        with zipfile.ZipFile(os.path.join(main_aars, aar)) as z:
            z.extractall(dest)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
            res_dirs.append(copy_res(name, os.path.join(dest, "res"), known))
        if os.path.exists(os.path.join(dest, "R.txt")):
            libraries.append((package, os.path.join(dest, "R.txt")))

    os.makedirs(gen, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(project, "src/main/AndroidManifest.xml"),
               "-S", os.path.join(project, "src/main/res")]
    stub_res = os.path.join(project, "stubs/android/res")
    if os.path.isdir(stub_res):
        res_dirs.insert(0, stub_res)
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", target,
                "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)

    app = read_symbols(os.path.join(target, "R.txt"))
    by_package = {}
    for package, path in libraries:
        if package == APP_PACKAGE:
            continue
        names = by_package.setdefault(package, {})
        for (type_, name), (kind, _) in read_symbols(path).items():
            names[(kind, type_, name)] = True
    for package, names in by_package.items():
        write_r(package, list(names), app)


main()
