"""Keeps the build green while the port goes on: compiles, and moves each source file that doesn't
compile (with the files that import it) from src/main/java to src/pending/java (stubs/ to
src/pending/stubs), until the whole build compiles. Usage: python3 build/pending.py [--dry]
It moves with git mv where git tracks the file. Bring a file back by moving it to src/main/java."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.environ.get("PENDING_BUILD_DIR", "/tmp/pending-target")
MVN = ["mvn", "-B", "-o", "-Dbuild.dir=" + OUT]
ENV = dict(os.environ, MAVEN_OPTS=os.environ.get("MAVEN_OPTS", "-Xmx8g -Xss8m"))
KT_ERR = re.compile(r"^\[ERROR\] file://%s/((?:src/main/java|stubs)/[^:]+):\d+:\d+ " % re.escape(ROOT))
JAVA_ERR = re.compile(r"^\[ERROR\] (?:%s/((?:src/main/java|stubs)/[^:]+\.java)|%s/kaptStubs/compile/([^:]+)\.java):(?:\[\d+|\d+: error)"
                      % (re.escape(ROOT), re.escape(OUT)))
DECL = re.compile(r"^(?:(?:public|internal|private|protected|abstract|open|final|data|sealed|enum|annotation|"
                  r"inline|value|static|fun interface|expect|actual)\s+)*(?:class|interface|object|enum|@interface|"
                  r"typealias|fun|val|var|const val)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)", re.M)
IMPORT = re.compile(r"^import\s+(?:static\s+)?([\w.]+)", re.M)


def sources():
    for top in ("src/main/java", "stubs"):
        for d, _, names in os.walk(os.path.join(ROOT, top)):
            for n in names:
                if n.endswith((".kt", ".java")):
                    yield os.path.relpath(os.path.join(d, n), ROOT)


def read(path):
    with open(os.path.join(ROOT, path), encoding="utf-8", errors="replace") as f:
        return f.read()


def declared(path):
    text = read(path)
    m = re.search(r"^package\s+([\w.]+)", text, re.M)
    pkg = m.group(1) + "." if m else ""
    names = set(DECL.findall(text)) | {os.path.basename(path).split(".")[0]}
    return {pkg + n for n in names}


def dependents(moved):
    """Files that import a name declared in a moved file, or name it from the same package."""
    gone = set()
    for p in moved:
        gone |= declared(p)
    local = {}
    for name in (n for n in gone if n.rpartition(".")[2][:1].isupper()):
        local.setdefault(name.rpartition(".")[0], set()).add(name.rpartition(".")[2])
    out = set()
    for p in sources():
        text = read(p)
        m = re.search(r"^package\s+([\w.]+)", text, re.M)
        names = local.get(m.group(1) if m else "", ())
        if names and re.search(r"\b(%s)\b" % "|".join(map(re.escape, names)), text):
            out.add(p)
            continue
        for imp in IMPORT.findall(text):
            parts = imp.split(".")
            if any(".".join(parts[:i]) in gone for i in range(2, len(parts) + 1)):
                out.add(p)
                break
    return out


def forget_classes(path):
    """Deletes the compiled classes of a moved file, so that a later compile doesn't see stale ones."""
    m = re.search(r"^package\s+([\w.]+)", read(path), re.M)
    d = os.path.join(OUT, "classes", *(m.group(1).split(".") if m else []))
    names = {n.rpartition(".")[2] for n in declared(path)}
    names.add(os.path.basename(path).split(".")[0] + "Kt")
    for n in os.listdir(d) if os.path.isdir(d) else []:
        if n.endswith(".class") and n[:-6].split("$")[0] in names:
            os.remove(os.path.join(d, n))


def move(paths, dry):
    for p in sorted(paths):
        dest = p.replace("src/main/java/", "src/pending/java/", 1) if p.startswith("src/main/java/") \
            else "src/pending/" + p
        print("pending:", p)
        if dry:
            continue
        forget_classes(p)
        os.makedirs(os.path.join(ROOT, os.path.dirname(dest)), exist_ok=True)
        tracked = subprocess.run(["git", "ls-files", "--error-unmatch", p], cwd=ROOT,
                                 capture_output=True).returncode == 0
        if tracked:
            subprocess.run(["git", "mv", p, dest], cwd=ROOT, check=True)
        else:
            os.rename(os.path.join(ROOT, p), os.path.join(ROOT, dest))


def kotlin_source(stub):
    """The Kotlin file that kapt made a Java stub from (package path and class name)."""
    for top in ("src/main/java", "stubs"):
        d = os.path.join(ROOT, top, os.path.dirname(stub))
        for n in sorted(os.listdir(d)) if os.path.isdir(d) else []:
            if n.endswith(".kt") and re.search(r"\b(class|object|interface)\s+%s\b" % os.path.basename(stub),
                                               read(os.path.join(top, os.path.dirname(stub), n))):
                return os.path.join(top, os.path.dirname(stub), n)
    return None


def run(goals, pattern):
    r = subprocess.run(MVN + goals, cwd=ROOT, env=ENV, capture_output=True, text=True)
    with open(os.path.join(OUT, "pending-last.log"), "w") as f:
        f.write(r.stdout)
    bad = set()
    for line in r.stdout.splitlines():
        m = pattern.match(line)
        if m and m.lastindex and m.lastindex > 1 and m.group(2):
            src = kotlin_source(m.group(2))
            if src:
                bad.add(src)
        elif m and m.group(1):
            bad.add(m.group(1))
    if r.returncode and not bad:
        tail = "\n".join(l for l in r.stdout.splitlines() if l.startswith("[ERROR]"))[-3000:]
        sys.exit("build failed with no file to blame:\n" + tail)
    return bad, r.returncode == 0


def main():
    dry = "--dry" in sys.argv
    while True:
        bad, ok = run(["initialize", "kotlin:compile@compile"], KT_ERR)
        if bad:
            move(bad | dependents(bad), dry)
            if dry:
                return
            continue
        bad, ok = run(["compile"], JAVA_ERR)
        if ok:
            print("the build compiles")
            return
        if not bad:
            sys.exit("javac or kapt failed with no source file to blame")
        move(bad | dependents(bad), dry)
        if dry:
            return


main()
