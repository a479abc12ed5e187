#!/usr/bin/env python3
"""Unpacks the libraries that prep/pom.xml copied to target/prep/dl, for the main build and for aapt.

target/prep/libs/<group.artifact-version>.jar   the classes (an AAR's classes.jar, its libs/*.jar as <name>--<jar>.jar)
target/prep/res/<name>/                          an AAR's res/, rewritten where Debian's aapt cannot read it
target/prep/packages.txt                         the package of every AAR whose R.txt is non-empty (one R class each)
"""
import os, re, shutil, sys, zipfile

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "target", "prep")
dl, libs, res = (os.path.join(root, d) for d in ("dl", "libs", "res"))
for d in (libs, res):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)

TOP_ID = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
ATTR_FORMAT = re.compile(r'(<attr)\s+format="[^"]*"(\s+name="android:translation[XYZ]")')
ATTR_FORMAT2 = re.compile(r'(<attr\s+name="android:translation[XYZ]")\s+format="[^"]*"')
LSTAR = re.compile(r'\s*<attr name="android:lStar"\s*/>')

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>\s*')

macros = {}  # aapt knows no <macro>: each use takes the macro's value

def rewrite(path):
    s = open(path, encoding="utf-8").read()
    macros.update(MACRO.findall(s))
    t = TOP_ID.sub(r'<item type="id" name="\1"/>', MACRO.sub("", s))
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = ATTR_FORMAT2.sub(r'\1', ATTR_FORMAT.sub(r'\1\2', t))
    t = LSTAR.sub("", t)
    if t != s:
        open(path, "w", encoding="utf-8").write(t)

packages = []
for f in sorted(os.listdir(dl)):
    name, ext = os.path.splitext(f)
    src = os.path.join(dl, f)
    if ext == ".jar":
        shutil.copy(src, os.path.join(libs, f))
        continue
    with zipfile.ZipFile(src) as z:
        names = z.namelist()
        if "classes.jar" in names:
            open(os.path.join(libs, name + ".jar"), "wb").write(z.read("classes.jar"))
        for n in names:
            if n.startswith("libs/") and n.endswith(".jar"):
                open(os.path.join(libs, name + "--" + os.path.basename(n)), "wb").write(z.read(n))
        rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
        pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        if rtxt.strip():
            packages.append(pkg)
        # Debian's framework-res is older than API 30: res for newer versions refers to what it lacks
        resfiles = [n for n in names if n.startswith("res/") and not n.endswith("/")
                    and not any(int(v) >= 30 for v in re.findall(r"-v(\d+)(?=[-/])", n))]
        if resfiles:
            out = os.path.join(res, name)
            for n in resfiles:
                target = os.path.join(out, n[4:])
                os.makedirs(os.path.dirname(target), exist_ok=True)
                open(target, "wb").write(z.read(n))
                if "/values" in n and n.endswith(".xml"):
                    rewrite(target)
                elif "/layout" in n and n.endswith(".xml"):  # an id used before the view that declares it
                    t = open(target, encoding="utf-8").read()
                    open(target, "w", encoding="utf-8").write(t.replace('"@id/', '"@+id/'))
            for dp, _, fn in os.walk(out):
                for x in fn:
                    t = os.path.join(dp, x)
                    if macros and x.endswith(".xml") and "@macro/" in open(t, encoding="utf-8").read():
                        u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)].strip(), open(t, encoding="utf-8").read())
                        open(t, "w", encoding="utf-8").write(u)
            macros.clear()
open(os.path.join(root, "packages.txt"), "w").write("\n".join(sorted(set(packages))) + "\n")
print(f"unpack: {len(os.listdir(libs))} jars, {len(os.listdir(res))} res folders, {len(set(packages))} R packages")
