#!/usr/bin/env python3
"""Android resource step of the Maven build (called by exec-maven-plugin in generate-sources).

1. unzips every AAR that Maven resolved (lists written by dependency:build-classpath) into
   target/android/aars/<groupId>_<artifactId>-<version>/ and patches its res/ for aapt v1;
2. runs aapt once: app res first, then every AAR res (assets likewise); writes R.java (app
   package), R.txt and the resources apk;
3. writes each library package's R class from that library's R.txt with the app's ids;
4. writes com/android/tools/test_config.properties for Robolectric;
5. rewrites the parcelize compiler plugin for the non-embeddable compiler (-Xplugin);
6. writes target/android/classpath.properties, read back into Maven by properties-maven-plugin.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"


def read_list(path):
    """Paths in a dependency:build-classpath output file (':'-separated), in Maven's order."""
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def write_if_changed(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path) and open(path).read() == text:
        return
    with open(path, "w") as fh:
        fh.write(text)


def aar_name(path):
    # <repo>/<group path>/<artifactId>/<version>/<artifactId>-<version>.aar -> group_artifact-version
    version_dir = os.path.dirname(path)
    artifact_dir = os.path.dirname(version_dir)
    group = os.path.dirname(artifact_dir)
    parts = group.split(os.sep)
    if "repository" in parts:
        parts = parts[len(parts) - parts[::-1].index("repository"):]
    return "%s_%s-%s" % (".".join(parts), os.path.basename(artifact_dir), os.path.basename(version_dir))


# ---- 1. unzip and patch ---------------------------------------------------------------------

ID_TAG = re.compile(r"<id\s+name=")
STYLEABLE = re.compile(r"<declare-styleable\b.*?</declare-styleable>", re.S)
ANDROID_ATTR = re.compile(r'<attr\b[^>]*\bname="android:[^"]*"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
FORWARD_ID = re.compile(r'"@id/')


def patch_values(text):
    text = ID_TAG.sub('<item type="id" name=', text)
    return STYLEABLE.sub(
        lambda m: ANDROID_ATTR.sub(lambda a: FORMAT.sub("", a.group(0)), m.group(0)), text)


def patch_res(res_dir):
    """aapt v1 rejects a few aapt2-era forms: patch the unpacked copy."""
    for root, _, files in os.walk(res_dir):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            new = text
            if os.path.basename(root).startswith("values"):
                new = patch_values(new)
            else:
                new = FORWARD_ID.sub('"@+id/', new)
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)


PATCH_RULES = "1"  # bump when patch_res changes: every AAR is unpacked again


def unpack(aars, dest):
    """Unzip each AAR into dest/<name>/ (only when new); drop folders of AARs no longer used."""
    os.makedirs(dest, exist_ok=True)
    wanted = {}
    for aar in aars:
        name = aar_name(aar)
        wanted[name] = aar
        out = os.path.join(dest, name)
        stamp = os.path.join(out, ".unpacked")
        if os.path.exists(stamp) and open(stamp).read() == PATCH_RULES:
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as zf:
            zf.extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            patch_res(os.path.join(out, "res"))
        with open(stamp, "w") as fh:
            fh.write(PATCH_RULES)
    for name in os.listdir(dest):
        if name not in wanted:
            shutil.rmtree(os.path.join(dest, name))
    return [os.path.join(dest, name) for name in sorted(wanted)]


def jars_of(aar_dir):
    jars = []
    if os.path.exists(os.path.join(aar_dir, "classes.jar")):
        jars.append(os.path.join(aar_dir, "classes.jar"))
    libs = os.path.join(aar_dir, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    return jars


def manifest_package(aar_dir):
    path = os.path.join(aar_dir, "AndroidManifest.xml")
    if not os.path.exists(path):
        return None
    m = re.search(r'<manifest\b[^>]*\bpackage="([^"]+)"', open(path, encoding="utf-8").read(), re.S)
    return m.group(1) if m else None


# ---- 3. library R classes -------------------------------------------------------------------

def parse_r_txt(path):
    """{(type, name): (java_type, value)} in file order."""
    entries = {}
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = (parts[0], parts[3])
    return entries


def library_r(package, keys, app_entries):
    """(relative path, source, count of symbols the app's R.txt lacks) of one library R class."""
    by_type = {}
    missing = 0
    for key in keys:
        if key not in app_entries:
            missing += 1
            continue
        by_type.setdefault(key[0], []).append(key)
    lines = ["/* Written by build/android.py from the library's R.txt with the app's ids. */",
             "package %s;" % package, "", "public final class R {", "  private R() {}"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        lines.append("    private %s() {}" % rtype)
        for key in by_type[rtype]:
            java_type, value = app_entries[key]
            if java_type == "int[]":
                value = "{ " + value.strip("{} ").strip() + " }"
            lines.append("    public static final %s %s = %s;" % (java_type, key[1], value))
        lines.append("  }")
    lines.append("}")
    return os.path.join(*package.split("."), "R.java"), "\n".join(lines) + "\n", missing


def sync_tree(root, files):
    """Make root hold exactly files ({relative path: text}); unchanged files keep their dates."""
    for rel, text in files.items():
        write_if_changed(os.path.join(root, rel), text)
    for dirpath, _, names in os.walk(root, topdown=False):
        for name in names:
            path = os.path.join(dirpath, name)
            if os.path.relpath(path, root) not in files:
                os.remove(path)
        if dirpath != root and not os.listdir(dirpath):
            os.rmdir(dirpath)


# ---- 5. parcelize plugin ----------------------------------------------------------------------

EMBEDDED = b"org/jetbrains/kotlin/com/intellij/"
PLAIN = b"com/intellij/"


def relocate_class(data):
    """Rewrite org/jetbrains/kotlin/com/intellij/ to com/intellij/ in the constant pool's UTF-8s."""
    if EMBEDDED not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, i = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
             17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length].replace(EMBEDDED, PLAIN)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            size = sizes[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
        i += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out)


def rewrite_plugin(src, dest):
    if os.path.exists(dest) and os.path.getmtime(dest) >= os.path.getmtime(src):
        return
    tmp = dest + ".tmp"
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename.endswith(".class"):
                data = relocate_class(data)
            zout.writestr(zipfile.ZipInfo(info.filename, date_time=(1980, 2, 1, 0, 0, 0)), data,
                          zipfile.ZIP_DEFLATED)
    os.replace(tmp, dest)


# ---- main -------------------------------------------------------------------------------------

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--basedir", required=True)
    ap.add_argument("--package", required=True)
    ap.add_argument("--debug", default="true", help="BuildConfig.DEBUG")
    ap.add_argument("--parcelize", required=True, help="kotlin-parcelize-compiler jar")
    a = ap.parse_args()
    base = a.basedir
    target = os.path.join(base, "target")
    work = os.path.join(target, "android")
    gen_r = os.path.join(target, "generated-sources", "r")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    res = os.path.join(base, "src", "main", "res")
    assets = os.path.join(base, "src", "main", "assets")
    apk = os.path.join(work, "resources.ap_")

    for path in (manifest, res):
        if not os.path.exists(path):
            sys.exit("android.py: missing %s" % path)
    if not os.path.exists(FRAMEWORK_RES) or not shutil.which("aapt"):
        sys.exit("android.py: needs Debian's aapt and android-framework-res (apt-get install aapt "
                 "android-framework-res)")

    main_aars = read_list(os.path.join(work, "aar-main.txt"))
    all_aars = read_list(os.path.join(work, "aar-test.txt"))
    test_aars = [p for p in all_aars if p not in set(main_aars)]
    main_dirs = unpack(main_aars, os.path.join(work, "aars"))
    test_dirs = unpack(test_aars, os.path.join(work, "test-aars"))

    # 2. aapt: R.java, R.txt and the resources apk in one run (R.java into a scratch folder first,
    #    so that unchanged R sources keep their dates and javac skips them).
    aapt_gen = os.path.join(work, "aapt-gen")
    shutil.rmtree(aapt_gen, ignore_errors=True)
    os.makedirs(aapt_gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", manifest, "-I", FRAMEWORK_RES, "-S", res]
    for d in main_dirs:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
    for d in [assets] + [os.path.join(d, "assets") for d in main_dirs]:
        if os.path.isdir(d) and any(files for _, _, files in os.walk(d)):
            cmd += ["-A", d]
    cmd += ["-J", aapt_gen, "--output-text-symbols", work, "-F", apk + ".tmp"]
    result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout)
        sys.exit("android.py: aapt failed (exit %d)" % result.returncode)
    os.replace(apk + ".tmp", apk)

    # 3. one R class per library package, from its R.txt with the app's ids.
    #    Then BuildConfig, whose DEBUG gates the HTTP log.
    app_entries = parse_r_txt(os.path.join(work, "R.txt"))
    packages = {}
    for d in main_dirs:
        package = manifest_package(d)
        r_txt = os.path.join(d, "R.txt")
        if not package or package == a.package or not os.path.exists(r_txt):
            continue
        keys = packages.setdefault(package, {})
        keys.update(dict.fromkeys(parse_r_txt(r_txt)))
    written = {}
    app_r = os.path.join(*a.package.split("."), "R.java")
    written[app_r] = open(os.path.join(aapt_gen, app_r), encoding="utf-8").read()
    skipped = 0
    for package, keys in sorted(packages.items()):
        path, text, missing = library_r(package, list(keys), app_entries)
        written[path] = text
        skipped += missing
    written[os.path.join(*a.package.split("."), "BuildConfig.java")] = (
        "package %s;\n\npublic final class BuildConfig {\n"
        "    public static final boolean DEBUG = %s;\n}\n" % (a.package, str(a.debug == "true").lower()))
    sync_tree(gen_r, written)
    print("android.py: %d AARs (%d test-only), R for %s and %d library packages%s" % (
        len(main_dirs) + len(test_dirs), len(test_dirs), a.package, len(packages),
        " (%d symbols of other library versions left out)" % skipped if skipped else ""))

    # 4. Robolectric finds the app through this file on the test class path.
    write_if_changed(os.path.join(work, "test-config", "com", "android", "tools", "test_config.properties"),
                     "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                     % (manifest, apk, a.package))

    # 5. parcelize for the compiler that kotlin-maven-plugin runs.
    rewrite_plugin(a.parcelize, os.path.join(work, "parcelize-plugin.jar"))

    # 6. class paths for kapt and kotlinc, javac and surefire. The R classes are compiled into
    #    target/r-classes: kapt must not see target/classes, or it skips the factories it wrote before.
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    r_classes = os.path.join(target, "r-classes")
    main_jars = [j for d in main_dirs for j in jars_of(d)]
    test_jars = [j for d in test_dirs for j in jars_of(d)]
    kotlin = [r_classes] + main_jars + read_list(os.path.join(work, "cp-main.txt"))
    kotlin_test = [classes, r_classes] + main_jars + test_jars + read_list(os.path.join(work, "cp-test.txt"))
    props = [("android.classpath.kotlin", os.pathsep.join(kotlin)),
             ("android.classpath.javac", os.pathsep.join([classes] + kotlin)),
             ("android.classpath.kotlin-test", os.pathsep.join(kotlin_test)),
             ("android.classpath.javac-test", os.pathsep.join([test_classes] + kotlin_test)),
             # surefire adds these after target/test-classes, target/classes and the Maven jars
             ("android.classpath.surefire", ",".join([r_classes] + main_jars + test_jars))]
    write_if_changed(os.path.join(work, "classpath.properties"),
                     "".join("%s=%s\n" % p for p in props))


if __name__ == "__main__":
    main()
