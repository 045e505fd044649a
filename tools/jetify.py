#!/usr/bin/env python3
"""Jetifier for the build: rewrites android.support names to AndroidX in the class files of the
given jars, in place (SmartRefreshLayout 2.x is published against the support library)."""
import struct, sys, zipfile, os
RENAMES = {'annotation/': 'androidx/annotation/', 'v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
     'v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager', 'v4/view/': 'androidx/core/view/',
     'v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView', 'v4/app/': 'androidx/fragment/app/',
     'v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
     'design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
     'design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout'}
SUPPORT = b'android/support/'

def fix(s):
    out, i = b'', 0
    while (j := s.find(SUPPORT, i)) >= 0:
        rest = s[j + len(SUPPORT):]
        k = next(k for k in RENAMES if rest.startswith(k.encode()))
        out += s[i:j] + RENAMES[k].encode()
        i = j + len(SUPPORT) + len(k)
    return out + s[i:]

def clazz(b):
    n, i, out = struct.unpack('>H', b[8:10])[0], 10, [b[:10]]
    k = 1
    while k < n:
        t = b[i]
        if t == 1:
            ln = struct.unpack('>H', b[i + 1:i + 3])[0]
            s = fix(b[i + 3:i + 3 + ln])
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s); i += 3 + ln
        else:
            ln = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[t]
            out.append(b[i:i + ln]); i += ln
        k += 2 if t in (5, 6) else 1
    return b''.join(out) + b[i:]

for jar in sys.argv[1:]:
    with zipfile.ZipFile(jar) as z:
        items = [(e, z.read(e)) for e in z.infolist()]
    with zipfile.ZipFile(jar + '.tmp', 'w', zipfile.ZIP_DEFLATED) as z:
        for e, d in items:
            z.writestr(e, clazz(d) if e.filename.endswith('.class') and SUPPORT in d else d)
    os.replace(jar + '.tmp', jar)
