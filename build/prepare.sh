#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path,
# resources fixed for Debian's aapt), then runs aapt to make R and the resource apk,
# and the anchor app's resource apk (the same resources under the package com.jalvedex.anchor).
set -e
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
AARS="$T/aars"; X="$T/aar-x"; CLS="$T/classes"
mkdir -p "$X" "$CLS" "$T/generated-sources/r"
STAMP="$X/.stamp"
if [ ! -f "$STAMP" ] || [ -n "$(find "$AARS" -newer "$STAMP" -name '*.aar' 2>/dev/null | head -1)" ]; then
  rm -rf "$X"; mkdir -p "$X"
  for aar in "$AARS"/*.aar; do
    n=$(basename "$aar" .aar); d="$X/$n"
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    case "$n" in arouter-api-*|refresh-layout-kernel-*|refresh-footer-classics-*) python3 "$B/build/jetify.py" "$d/classes.jar" "$d/classes-x.jar"; mv "$d/classes-x.jar" "$d/classes.jar";; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$CLS" || true
    done
    if [ -d "$d/res" ]; then
      # aapt2-only forms that Debian's aapt 10 can't read
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$STAMP"
fi
# the ARouter compiler, jetified, in a file repository that the kapt execution reads
R1="$T/repo/com/jalvedex/build/arouter-compiler-jetified/1.5.2"
if [ ! -f "$R1/arouter-compiler-jetified-1.5.2.jar" ]; then
  mkdir -p "$R1"; M2="${M2_REPO:-$HOME/.m2/repository}/com/alibaba/arouter-compiler/1.5.2"
  [ -f "$M2/arouter-compiler-1.5.2.jar" ] || mvn -B -q dependency:get -Dartifact=com.alibaba:arouter-compiler:1.5.2 -Dtransitive=false
  python3 "$B/build/jetify.py" "$M2/arouter-compiler-1.5.2.jar" "$R1/arouter-compiler-jetified-1.5.2.jar"
  python3 - "$M2/arouter-compiler-1.5.2.pom" "$R1/arouter-compiler-jetified-1.5.2.pom" <<'PY'
import re, sys
pom = open(sys.argv[1]).read()
deps = re.search(r"<dependencies>.*</dependencies>", pom, re.S).group(0)
open(sys.argv[2], "w").write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    '<groupId>com.jalvedex.build</groupId><artifactId>arouter-compiler-jetified</artifactId><version>1.5.2</version>'
    + deps + '</project>')
PY
fi
RES=(); PKGS=()
for d in "$X"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && PKGS+=("$p")
done
# every package the app's code imports an R from
for p in $(grep -rhoE '^import [a-zA-Z0-9_.]+\.R(\.[a-z]+)?;?$' "$B/src/main/java" "$B/stubs" 2>/dev/null \
           | sed -E 's/^import //; s/;$//; s/\.R(\.[a-z]+)?$//' | sort -u); do PKGS+=("$p"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
mkdir -p "$B/src/main/res"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  $( [ -d "$B/src/main/assets" ] && echo -A "$B/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/app-resources.apk"
# the anchor app: its providers' authorities follow its package, as the code asks for packageName + ".sl.fileprovider"
mkdir -p "$T/anchor"; sed 's/android:authorities="com\.jalvedex\./android:authorities="com.jalvedex.anchor./' \
  "$B/src/main/AndroidManifest.xml" > "$T/anchor/AndroidManifest.xml"
aapt package -f --auto-add-overlay --no-version-vectors --rename-manifest-package com.jalvedex.anchor \
  -M "$T/anchor/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  $( [ -d "$B/src/main/assets" ] && echo -A "$B/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/anchor-resources.apk"
