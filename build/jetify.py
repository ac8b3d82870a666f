"""Rewrites old support-library names to their AndroidX names in class files, as the Android build's
jetifier does for libraries built before AndroidX (ARouter 1.5.2, SmartRefreshLayout 2.1.0). Usage: jetify.py IN.jar OUT.jar"""
import struct, sys, zipfile

NAMES = [("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
         ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
         ("android/support/annotation/", "androidx/annotation/"),
         ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
         ("android/support/v4/view/", "androidx/core/view/"),
         ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
         ("android/support/v4/content/", "androidx/core/content/"),
         ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
         ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
         ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout")]
NAMES += [(old.replace("/", "."), new.replace("/", ".")) for old, new in NAMES]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + size]
            for old, new in NAMES:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + size
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for item in src.infolist():
        data = src.read(item.filename)
        if item.filename.endswith(".class"):
            data = rewrite(data)
        dst.writestr(item, data)
