"""Lists the manifest entries that the compiled app needs: every concrete Activity, Service and
BroadcastReceiver among the classes compiled from src/main/java. Usage: components.py TARGET_DIR ANDROID_JAR"""
import os, struct, sys, zipfile

SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
KINDS = {"android/app/Activity": "activity", "android/app/Service": "service",
         "android/content/BroadcastReceiver": "receiver"}


def header(data):
    """(this class, super class, is abstract) from a class file."""
    count = struct.unpack(">H", data[8:10])[0]
    pool, i, n = {}, 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack(">H", data[i + 1:i + 3])[0]
            pool[n] = ("utf8", data[i + 3:i + 3 + size].decode("utf-8", "replace"))
            i += 3 + size
        else:
            if tag == 7:
                pool[n] = ("class", struct.unpack(">H", data[i + 1:i + 3])[0])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    access, this, sup = struct.unpack(">HHH", data[i:i + 6])
    name = lambda k: pool[pool[k][1]][1] if k else None
    return name(this), name(sup), bool(access & 0x0600)


def main():
    target, android = sys.argv[1], sys.argv[2]
    supers, abstract, app = {}, set(), set()
    with zipfile.ZipFile(android) as jar:
        for entry in jar.namelist():
            if entry.startswith("android/") and entry.endswith(".class"):
                this, sup, _ = header(jar.read(entry))
                supers[this] = sup
    sources = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "java")  # the app's packages
    for d, _, names in os.walk(os.path.join(target, "classes")):
        for n in names:
            if n.endswith(".class"):
                with open(os.path.join(d, n), "rb") as f:
                    this, sup, is_abstract = header(f.read())
                supers[this] = sup
                if is_abstract:
                    abstract.add(this)
                if os.path.isdir(os.path.join(sources, os.path.dirname(this))):
                    app.add(this)
    for cls in sorted(app - abstract):
        c = cls
        while c and c not in KINDS:
            c = supers.get(c)
        if c and not cls.startswith(("androidx/", "com/google/", "com/alibaba/android/arouter/", "com/bumptech/",
                                     "com/airbnb/", "com/scwang/", "com/gyf/", "com/alibaba/sdk/")):
            print('        <%s android:name="%s" android:exported="false" />' % (KINDS[c], cls.replace("/", ".")))


main()
