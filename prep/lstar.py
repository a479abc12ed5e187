#!/usr/bin/env python3
"""Puts android:lStar (API 31, 0x01010647) back into every R.styleable.ColorStateListItem that aapt wrote.

Debian's framework-res is older than that attribute, so prep/unpack.py takes it out of the libraries' res; androidx
core and appcompat still read R.styleable.ColorStateListItem_android_lStar, which must index the styleable array.
"""
import os, re, sys

LSTAR = 0x01010647
for dp, _, fn in os.walk(sys.argv[1]):
    for f in fn:
        path = os.path.join(dp, f)
        s = open(path, encoding="utf-8").read()
        m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", s)
        if not m or "ColorStateListItem_android_lStar" in s:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        old = list(ids)
        ids = sorted(ids + [LSTAR])
        s = s[:m.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        " + s[m.end(2):]
        def index(mm):
            return mm.group(1) + str(ids.index(old[int(mm.group(2))]))
        s = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+ = )(\d+)", index, s)
        s = re.sub(r"(public static (?:final )?int ColorStateListItem_android_alpha = \d+;)",
                   r"\1\n        public static final int ColorStateListItem_android_lStar = %d;" % ids.index(LSTAR), s)
        open(path, "w", encoding="utf-8").write(s)
