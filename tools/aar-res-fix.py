#!/usr/bin/env python3
"""Rewrites a library's res/values XML so that Debian's (older) aapt reads it:
<id name=".."/> becomes <item type="id" name=".."/>, and an attr listed twice in one
declare-styleable is kept once, an android: attr is not given a format again, and each id
that a file names as @id/x before any @+id/x gets a declaration in values.
Usage: aar-res-fix.py RES_DIR (a library's, rewritten in place), or aar-res-fix.py RES_DIR OUT_DIR
(the app's own: only the id declarations are written, to OUT_DIR/values/aapt-ids.xml)."""
import glob, os, re, sys

res = sys.argv[1]
out = sys.argv[2] if len(sys.argv) > 2 else res
declared, used = set(), set()
for path in glob.glob(res + "/values*/*.xml"):
    s = open(path, encoding="utf-8").read()
    t = re.sub(r"<id\s+name=", '<item type="id" name=', s)
    t = re.sub(r"(<item type=\"id\" name=\"[^\"]*\")\s*/>", r"\1/>", t)
    t = re.sub(r"(<item type=\"id\" name=\"[^\"]*\")\s*>\s*</id>", r"\1/>", t)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)

    t = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, t, flags=re.S)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    declared.update(re.findall(r'<item type="id" name="([^"]+)"', t))
    if t != s and out == res:
        open(path, "w", encoding="utf-8").write(t)
for path in glob.glob(res + "/*/*.xml"):
    used.update(re.findall(r'"@id/([\w.]+)"', open(path, encoding="utf-8").read()))
missing = sorted(used - declared)
if missing:
    os.makedirs(out + "/values", exist_ok=True)
    with open(out + "/values/aapt-ids.xml", "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % n for n in missing) + "</resources>\n")
