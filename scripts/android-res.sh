#!/usr/bin/env bash
# Build step (Maven generate-sources): lays out the sources to compile, unpacks the AARs and runs aapt.
# $1 = ${project.build.directory}, $2 = ${project.basedir}
set -euo pipefail
T=$1; B=$2
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# Sources: src/main/java and the stand-ins' sources under stubs/ (and src/test/java for the tests), less the
# paths listed in build-excludes.txt.
EXCL=$(mktemp); grep -v '^\s*\(#\|$\)' "$B/build-excludes.txt" | sed 's/\s*#.*//' > "$EXCL" || true
lay_out() { # $1 = destination, $2... = source roots
  local dest=$1; shift
  rm -rf "$dest"; mkdir -p "$dest"
  for root in "$@"; do
    [ -d "$root" ] || continue
    (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | while IFS= read -r f; do
      if [ -s "$EXCL" ] && printf '%s\n' "$f" | grep -q -f "$EXCL"; then continue; fi
      mkdir -p "$dest/$(dirname "$f")"; ln -f "$root/$f" "$dest/$f" 2>/dev/null || cp "$root/$f" "$dest/$f"
    done
  done
}
lay_out "$T/src-main" "$B/src/main/java" "$B"/stubs/*/src
lay_out "$T/src-test" "$B/src/test/java"
rm -f "$EXCL"

GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes"
unpack_into() { # $1 = unzipped aar dir, $2 = dest
  if [ -f "$1/classes.jar" ]; then unzip -qqo "$1/classes.jar" -d "$2"; fi
  for j in "$1"/libs/*.jar; do if [ -f "$j" ]; then unzip -qqo "$j" -d "$2"; fi; done
}
rm -rf "$T/aars"; mkdir -p "$T/aars"
RES=(-S "$B/src/main/res")                       # app res first: it wins over library res
for f in "$T"/aar-files/main/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aars/$(basename "$f" .aar)
  mkdir -p "$d"; unzip -qqo "$f" -d "$d"
  unpack_into "$d" "$T/classes"
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
done
for f in "$T"/aar-files/all/*.aar; do            # AARs only the tests see (androidx.test:monitor ...)
  [ -f "$f" ] && [ ! -e "$T/aar-files/main/$(basename "$f")" ] || continue
  d=$T/aars/test/$(basename "$f" .aar)
  mkdir -p "$d"; unzip -qqo "$f" -d "$d"
  unpack_into "$d" "$T/test-classes"
done
PKGS_DIRS=()
for d in "$T"/aars/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && { [ ! -e "$d/R.txt" ] || [ -s "$d/R.txt" ]; }; then PKGS_DIRS+=("$p:$d"); fi
done
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
mkdir -p "$T/aapt"
# com.bravonor.esim.zmi (the application id) gets an R too: WXPayEntryActivity imports it.
"$AAPT" package -f -m --auto-add-overlay --extra-packages com.bravonor.esim.zmi \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T/aapt"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
printf '%s\n' "${PKGS_DIRS[@]}" | sort -u -t: -k1,1 | while IFS= read -r pd; do
  p=${pd%%:*}; d=${pd#*:}
  [ "$p" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  syms=$d/R.txt; [ -e "$syms" ] || syms=$T/aapt/R.txt
  awk -v pkg="$p" -f "$(dirname "$0")/lib-r.awk" "$T/aapt/R.txt" "$syms" > "$GEN/${p//.//}/R.java"
done
# The checked-in com.bravonor.esim.Manifest stands for the one aapt writes from the manifest's <permission>.
rm -f "$GEN/com/bravonor/esim/Manifest.java" "$GEN/com/bravonor/esim/zmi/Manifest.java"
