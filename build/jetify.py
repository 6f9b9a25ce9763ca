#!/usr/bin/env python3
"""Run by build/prepare.sh: points the android.support names in the given .class files at their androidx
(and material) classes, as Android's jetifier does for AARs built against the support library. Only the
constant pool's UTF-8 entries change, so the rest of each class file is copied as it is.
  python3 build/jetify.py FILE.class ..."""
import re, struct, sys

MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
PAIRS = [(a.encode(), b.encode()) for a, b in MAP] + [(a.replace('/', '.').encode(), b.replace('/', '.').encode()) for a, b in MAP]
PATTERN = re.compile(b'|'.join(re.escape(a) for a, _ in PAIRS))
LOOKUP = dict(PAIRS)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack_from('>H', data, 8)[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack_from('>H', data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + n]
            new = PATTERN.sub(lambda m: LOOKUP[m.group(0)], text)
            changed |= new != text
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


for path in sys.argv[1:]:
    with open(path, 'rb') as f:
        new = jetify(f.read())
    if new is not None:
        with open(path, 'wb') as f:
            f.write(new)
